/*
 * Declares a source of JSON text and a reset that takes an int type.
 */
package app.language;

public interface Settings {
    String getJson();

    void reset(int type);
}
