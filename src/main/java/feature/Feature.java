package feature;

/** A Play services feature, by name and version. */
public class Feature {
    public Feature(String name, long version) {
    }
}
