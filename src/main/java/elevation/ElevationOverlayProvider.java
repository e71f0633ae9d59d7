package elevation;

/**
 * Whether surfaces get a lighter overlay as they rise.
 */
public class ElevationOverlayProvider {
    public boolean elevationOverlayEnabled;
}
