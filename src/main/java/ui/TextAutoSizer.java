/*
 * Turns on uniform text auto-sizing from min to max in granularity steps; the TextView method
 * needs API 26.
 */
package ui;

import android.widget.TextView;

public class TextAutoSizer {
    public static void setAutoSizeUniform(TextView view, int min, int max, int granularity, int unit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(min, max, granularity, unit);
    }
}
