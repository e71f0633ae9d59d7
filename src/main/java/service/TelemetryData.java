/*
 * An empty class with no fields or methods.
 */
package service;

public class TelemetryData {
}
