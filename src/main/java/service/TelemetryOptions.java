package service;

/** Options of the telemetry client: the API it reports for, or null. */
public class TelemetryOptions {
    public String api;
}
