/*
 * A symbol that prints inside angle brackets, e.g. <x>.
 */
package markers;

public class Marker {
    public final String symbol;

    public Marker(String symbol, int mask) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
