package app.settings;

/**
 * Settings a context is bound with.
 */
public class Config {
}
