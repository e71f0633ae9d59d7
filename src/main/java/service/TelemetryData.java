package service;

/** Telemetry that a client sends to Play services. */
public class TelemetryData {
}
