package app.language;

/** content is a JSON object of keys. */
public class ModuleConfig {
    public String content;

    public ModuleConfig(String name, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
