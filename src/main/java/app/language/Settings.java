package app.language;

/**
 * Saved settings of a config module.
 */
public interface Settings {
    String getJson();

    void reset(int type);
}
