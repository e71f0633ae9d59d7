/*
 * Builds a random four-character captcha image and keeps its text in a static field for later
 * comparison. createCaptcha picks characters from captchaChars, paints each with random size,
 * color, skew and boldness on a white ARGB_8888 bitmap, then draws 40 random colored lines over
 * the text. captchaText is overwritten on every call, so only the latest image's text is kept.
 */
package app.reward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import formatting.TimeFormatter;
import app.core.AppUtils;
import strings.StringDecoder;

import java.util.Random;

public class CaptchaGenerator {
    /**
     * Must be non-empty, since Random.nextInt requires a positive bound.
     */
    public static String captchaChars = StringDecoder.decode("", "");
    public static String captchaText = "";

    public static Bitmap createCaptcha(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (true) {
            if (i >= 4) {
                break;
            } else {
                // Each index is drawn uniformly over captchaChars, so repeated characters are
                // possible.
                int pos = new Random().nextInt(captchaChars.length());
                text.append(captchaChars.substring(pos, pos + 1));
                i++;
            }
        }
        String formText = text.toString();
        captchaText = formText;
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        int i2 = 0;
        while (i2 < formText.length()) {
            paint.setTextSize((float) AppUtils.randomInt(130, 170));
            paint.setColor(TimeFormatter.randomColor(false));
            // Skew ranges from about -0.1 to -0.7, so every glyph leans; e.g. Math.random() of 0.5
            // gives -0.4.
            paint.setTextSkewX((float) ((Math.random() * -0.6000000238418579d) + -0.10000000149011612d));
            paint.setFakeBoldText(new Random().nextBoolean());
            // Character i2 starts at x = (width/4)*i2, so for width 400 the glyphs sit at 0, 100,
            // 200 and 300; the baseline is height/4 plus length*100/4, which for four characters
            // is height/4 + 100.
            canvas.drawText(formText.substring(i2, i2 + 1), (float) ((width / 4) * i2), (float) (((height / 4) + ((formText.length() * 100) / 4)) - 0), paint);
            i2++;
        }
        // Noise lines over the text
        for (int n = 0; n < 40; n++) {
            float x1 = (float) new Random().nextInt(width);
            float y1 = (float) new Random().nextInt(height);
            float x2 = (float) new Random().nextInt(width);
            float y2 = (float) new Random().nextInt(height);
            // The stroke width is set on the shared Paint only after the text loop, so it affects
            // the lines alone.
            paint.setStrokeWidth(3.0f);
            paint.setColor(TimeFormatter.randomColor(false));
            canvas.drawLine(x1, y1, x2, y2, paint);
        }
        return bitmap;
    }
}
