package provider;

/**
 * Names a scope of the object registry.
 */
public class ScopeKey {
}
