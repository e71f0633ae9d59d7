package app.style;

/**
 * Settings for a {@link ViewStyle}; the style keeps its own defaults.
 */
public class Builder {
}
