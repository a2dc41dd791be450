/*
 * Abstract selector that returns a SelectResult holding a non-null status and an optional config
 * object. The selector itself can be stored in attributes under KEY.
 */
package grpc;

import checks.Preconditions;

import io.grpc.Status;

public abstract class ConfigSelector {
    public static final Attributes.Key<ConfigSelector> KEY = new Attributes.Key<>("internal:io.grpc.config-selector");

    public static final class SelectResult {
        public final Object config;
        public final Status status;
        public ServiceConfigInterceptor interceptor;

        public static final class Holder {
            public Object value;
        }

        public SelectResult(Status status, Object obj) {
            // A null status is rejected here, before any field is set.
            Preconditions.checkNotNull(status, "status");
            this.status = status;
            this.config = obj;
            // The interceptor starts unset and is not final, so it can be assigned after
            // construction.
            this.interceptor = null;
        }
    }

    public abstract SelectResult selectConfig();
}
