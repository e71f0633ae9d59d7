/*
 * Options holding one api string.
 */
package service;

public class TelemetryOptions {
    public String api;
}
