/*
 * Source of the current time; the nested SystemTimestampProvider returns milliseconds since the
 * Unix epoch from the system clock.
 */
package app.network.tokenrefresh;


public interface TimestampProvider {
    long getCurrentTime();

    final class SystemTimestampProvider implements TimestampProvider {

        public static final SystemTimestampProvider INSTANCE = new SystemTimestampProvider();

        @Override
        public final long getCurrentTime() {
            return System.currentTimeMillis();
        }
    }
}
