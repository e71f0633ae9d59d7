package color;

/**
 * A colour space, with its colour model packed in {@code model}.
 */
public class Color {
    public final String name;
    public final long model;

    public Color(String name, long model) {
        this.name = name;
        this.model = model;
    }
}
