package connection;

import feature.Feature;

/** One call to a Play services API, with the features it needs. */
public class TaskApiCall {
    public final Feature[] features;
    public final boolean autoResolve;
    public final Object call;

    public TaskApiCall(Feature[] features, boolean autoResolve, Object call) {
        this.features = features;
        this.autoResolve = autoResolve;
        this.call = call;
    }

    public static class Builder {
        public Feature[] features;
        public boolean autoResolve = true;
        public Object call;

        public TaskApiCall build() {
            return new TaskApiCall(features, autoResolve, call);
        }
    }
}
