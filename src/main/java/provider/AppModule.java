/*
 * Holds one shared default ScopeKey, created when the class loads.
 */
package provider;

public class AppModule {
    public static final ScopeKey defaultKey = new ScopeKey();
}
