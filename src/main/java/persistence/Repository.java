/*
 * Declares no methods; it only marks the types that implement it.
 */
package persistence;

public interface Repository {
}
