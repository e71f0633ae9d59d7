/*
 * Builder collects features, an autoResolve flag that defaults to true, and a call object, then
 * passes them to the TaskApiCall constructor, which keeps none of them.
 */
package connection;

import feature.Feature;

public class TaskApiCall {
    public TaskApiCall(Feature[] features, boolean autoResolve, Object call) {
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
