package registry;

import inject.Provider;

/**
 * The app's object registry, made through its builder.
 */
public class AppRegistry {
    public static final Provider<Builder> registry = Builder::new;

    public static class Builder {
        public AppRegistry build() {
            return new AppRegistry();
        }
    }
}
