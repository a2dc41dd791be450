/*
 * Maps a delay in milliseconds to the next one, growing or shrinking by a step that depends on the
 * delay's size.
 */
package app.time.backoff;

// Steps are one minute up to ten minutes and ten minutes beyond that.
public abstract class BackoffStrategy {
    public abstract long nextDelay(long delay);

    public static final class GrowingBackoff extends BackoffStrategy {
        public static final GrowingBackoff instance = new GrowingBackoff();

        @Override
        public final long nextDelay(long delay) {
            // At exactly 600000 the small step still applies, so 600000 becomes 660000, then
            // 1260000.
            return delay + (delay <= 600000L ? 60000L : 600000L);
        }

    }

    public static final class ShrinkingBackoff extends BackoffStrategy {
        public static final ShrinkingBackoff instance = new ShrinkingBackoff();

        @Override
        public final long nextDelay(long delay) {
            long step = delay <= 600000L ? 60000L : 600000L;
            // The step is also the floor: 660000 gives 600000, and any delay at or below 120000
            // gives 60000.
            return Math.max(delay - step, step);
        }

    }

}
