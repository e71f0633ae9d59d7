/*
 * Marker interface that declares no methods.
 */
package service;

public interface TelemetryApi {
}
