/*
 * Describes an RGB colour space by its primaries, its white point, a transform matrix, the two
 * transfer functions and the component range from min to max, passing the name to Color.
 */
package color;

import java.util.function.DoubleUnaryOperator;

public class ChromaticColor extends Color {
    public final float[] primaries;
    public final WhitePoint whitePoint;
    public final float[] transform;
    /**
     * oetf encodes linear values, and eotf turns encoded values back into linear ones.
     */
    public final DoubleUnaryOperator oetf;
    public final DoubleUnaryOperator eotf;
    public final float min;
    public final float max;
    public final Object transferParameters;

    public ChromaticColor(String name, float[] primaries, WhitePoint whitePoint, float[] transform,
                          DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max,
                          Object transferParameters, int id) {
        // The model is fixed to ColorSpaces.RGB_MODEL, whose high half holds 3, so every instance
        // is a three-component model.
        super(name, ColorSpaces.RGB_MODEL);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.oetf = oetf;
        this.eotf = eotf;
        this.min = min;
        this.max = max;
        this.transferParameters = transferParameters;
    }
}
