/*
 * Names the network options an analytics event can report, each a shared INSTANCE whose toString
 * returns the reported value. The value is the exact string returned, so renaming a class leaves
 * the report unchanged while editing the returned text changes it.
 */
package analytics;

public interface NetworkOption {

    public static final class NetworkMoreOption implements NetworkOption {
        public static final NetworkMoreOption INSTANCE = new NetworkMoreOption();

        @Override
        public String toString() {
            return "network_more_option";
        }
    }

    public static final class PodsOption implements NetworkOption {
        public static final PodsOption INSTANCE = new PodsOption();

        @Override
        public String toString() {
            return "pods_option";
        }
    }

    /**
     * Prints plain "gateway" with no "_option" suffix, unlike the other two options.
     */
    public static final class GatewayOption implements NetworkOption {
        public static final GatewayOption INSTANCE = new GatewayOption();

        @Override
        public String toString() {
            return "gateway";
        }
    }
}
