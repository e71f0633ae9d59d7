package crashdata;

/** A crash report waiting to be sent. */
public class CrashReport {
}
