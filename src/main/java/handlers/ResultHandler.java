/*
 * Empty result handler interface that declares no methods.
 */
package handlers;

public interface ResultHandler {
}
