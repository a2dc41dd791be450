/*
 * Names the two kinds of internet connection an analytics event can report, each a shared INSTANCE
 * whose toString gives the reported value, "isp" or "lte".
 */
package analytics;

public interface ConnectionType {

    public static final class IspConnection implements ConnectionType {
        public static final IspConnection INSTANCE = new IspConnection();

        @Override
        public String toString() {
            return "isp";
        }
    }

    public static final class LteConnection implements ConnectionType {
        public static final LteConnection INSTANCE = new LteConnection();

        @Override
        public String toString() {
            return "lte";
        }
    }
}
