/*
 * Backend environments, each a singleton that differs from the others only in host. The client id
 * is the same fixed value for every environment.
 */
package app.network.config;

public abstract class CloudEnvironment {

    /**
     * A bare host name, with no scheme or path.
     */
    public final String host;

    public final String clientId;

    public CloudEnvironment(String host) {
        this.host = host;
        this.clientId = "YOUR_CLIENT_ID";
    }

    public static final class Production extends CloudEnvironment {

        public static final Production INSTANCE = new Production();

        public Production() {
            super("api.provider.example");
        }
    }

    public static final class Staging extends CloudEnvironment {

        public static final Staging INSTANCE = new Staging();

        public Staging() {
            super("uat-api.provider.example");
        }
    }
}
