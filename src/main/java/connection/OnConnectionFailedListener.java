/*
 * Empty listener interface that declares no methods, so implementers owe nothing.
 */
package connection;

public interface OnConnectionFailedListener {
}
