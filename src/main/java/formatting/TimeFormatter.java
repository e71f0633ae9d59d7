/*
 * Static formatting and colour helpers, plus one shared instance that keeps a tick counter.
 * Durations and dates use Locale.US, so digits and separators do not change with the device
 * locale. Colours are packed ARGB ints, handled through android.graphics.Color.
 */
package formatting;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class TimeFormatter {
    public static final TimeFormatter instance = new TimeFormatter();
    /** Event names renamed when forwarded; a name absent here is kept. */
    public static final Map<String, String> eventNames = new HashMap<>();

    public int ticks;

    public static String formatDuration(long seconds) {
        // Hours are not wrapped: 90061 seconds gives 25:01:01.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    public void resume(int n) {
        ticks += n;
    }

    public static String mapEventName(String eventName) {
        // Returns null, not the input, when the name has no entry.
        return eventNames.get(eventName);
    }

    public static int randomColor(boolean light) {
        Random random = new Random();
        int base = light ? 128 : 0;
        // Each channel is base plus 0 to 127, which gives 128 to 255 for light colours and 0 to
        // 127 for dark ones; the result is always opaque.
        return Color.rgb(base + random.nextInt(128), base + random.nextInt(128), base + random.nextInt(128));
    }

    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        // A resource reference has to be resolved to a colour; otherwise data already holds the
        // raw colour value.
        if (value.resourceId != 0) {
            return view.getContext().getColor(value.resourceId);
        }
        return value.data;
    }

    /** The overlay, its alpha scaled by ratio, laid over the background. */
    public static int blendColors(int background, int overlay, float ratio) {
        // Example: an opaque overlay at ratio 0.5 over an opaque background gives top 0.5, bottom
        // 0.5 and alpha 1, so each channel is the average of the two.
        float top = Color.alpha(overlay) / 255f * ratio;
        float bottom = Color.alpha(background) / 255f * (1 - top);
        float alpha = top + bottom;
        // When both inputs are fully transparent, this returns early and avoids dividing by zero
        // below.
        if (alpha == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(Math.round(alpha * 255),
                Math.round((Color.red(overlay) * top + Color.red(background) * bottom) / alpha),
                Math.round((Color.green(overlay) * top + Color.green(background) * bottom) / alpha),
                Math.round((Color.blue(overlay) * top + Color.blue(background) * bottom) / alpha));
    }
}
