/*
 * Empty interface that declares no callbacks, so implementing it requires nothing.
 */
package connection;

public interface ConnectionCallbacks {
}
