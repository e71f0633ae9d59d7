package shape;

/** Card shadow insets: the padding, plus the corner's part outside the content when overlap with the corner is prevented. */
public class ArcMath {
    public static float verticalInset(float cornerRadius, float padding, boolean overlapPrevented) {
        return padding + cornerOverhang(cornerRadius, overlapPrevented);
    }

    public static float horizontalInset(float cornerRadius, float padding, boolean overlapPrevented) {
        return padding + cornerOverhang(cornerRadius, overlapPrevented);
    }

    public static float cornerOverhang(float cornerRadius, boolean overlapPrevented) {
        return overlapPrevented ? (float) ((1 - Math.cos(Math.PI / 4)) * cornerRadius) : 0f;
    }
}
