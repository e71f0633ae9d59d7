/*
 * The provider gives a new Builder on each get, and build makes a new AppRegistry.
 */
package registry;

import inject.Provider;

public class AppRegistry {
    public static final Provider<Builder> registry = Builder::new;

    public static class Builder {
        public AppRegistry build() {
            return new AppRegistry();
        }
    }
}
