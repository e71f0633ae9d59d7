/*
 * An empty key type with no equals override, so keys compare by identity.
 */
package provider;

public class ScopeKey {
}
