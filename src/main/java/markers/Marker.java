package markers;

/**
 * A named unique object, told apart by identity.
 */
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
