/*
 * An empty class with no fields or methods, passed to ContextBinding.
 */
package app.settings;

public class Config {
}
