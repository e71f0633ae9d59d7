/*
 * Base colour-space record holding a name and a packed model value, both immutable.
 */
package color;

public class Color {
    public final String name;
    public final long model;

    public Color(String name, long model) {
        this.name = name;
        this.model = model;
    }
}
