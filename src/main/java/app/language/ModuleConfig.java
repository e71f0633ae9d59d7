package app.language;

/**
 * One module of the local value config: its name and its content, a JSON object of keys.
 */
public class ModuleConfig {
    public String name;
    public String content;

    public ModuleConfig(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
