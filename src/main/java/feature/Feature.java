/*
 * Feature descriptor whose constructor accepts a name and a version but keeps neither.
 */
package feature;

public class Feature {
    public Feature(String name, long version) {
    }
}
