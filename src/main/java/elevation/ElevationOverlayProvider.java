/*
 * Holds a single flag saying whether elevation overlays are enabled.
 */
package elevation;

public class ElevationOverlayProvider {
    public boolean elevationOverlayEnabled;
}
