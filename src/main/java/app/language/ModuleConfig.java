package app.language;

/**
 * One module of the local value config: its content, a JSON object of keys.
 */
public class ModuleConfig {
    public String content;

    public ModuleConfig(String name, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
