/*
 * Empty crash report type with no fields or methods.
 */
package crashdata;

public class CrashReport {
}
