package ui;

import android.widget.TextView;

/**
 * Text size that shrinks to fit the view.
 */
public class TextAutoSizer {
    /** Sizes the text between min and max (in the given unit) in steps of granularity. */
    public static void setAutoSizeUniform(TextView view, int min, int max, int granularity, int unit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(min, max, granularity, unit);
    }
}
