/*
 * Carries an Executor as a mutable public field.
 */
package reports;

import java.util.concurrent.Executor;

public class ReportSettings {
    public Executor executor;
}
