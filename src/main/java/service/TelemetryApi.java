package service;

/** The client telemetry API. */
public interface TelemetryApi {
}
