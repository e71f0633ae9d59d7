/*
 * Checks that TimeUtil.adaptTransform returns a ChromaticColor moved to a new white point. With
 * the identity as both the colour's transform and the adaptation matrix, each diagonal entry of
 * the result is the ratio of the two white points' XYZ components.
 */
package app.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import color.Adaptation;
import color.WhitePoint;
import color.ChromaticColor;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void aColourIsAdaptedToANewWhitePointWithTheAdaptationGiven() {
        WhitePoint d65 = new WhitePoint(0.3127f, 0.3290f);
        WhitePoint d50 = new WhitePoint(0.3457f, 0.3585f);
        float[] identity = {1, 0, 0, 0, 1, 0, 0, 0, 1};
        ChromaticColor srgb = new ChromaticColor("sRGB", new float[6], d65, identity, null, null, 0, 1, null, 0);
        // Scaling XYZ itself, each component goes by the ratio of the two white points.
        ChromaticColor adapted = (ChromaticColor) TimeUtil.adaptTransform(srgb, d50, new Adaptation(identity), 0);
        // Indices 0 and 8 are the first and last diagonal entries of the 3x3 matrix.
        assertEquals(d50.toXyz()[0] / d65.toXyz()[0], adapted.transform[0], 1e-5);
        assertEquals(d50.toXyz()[2] / d65.toXyz()[2], adapted.transform[8], 1e-5);
    }
}
