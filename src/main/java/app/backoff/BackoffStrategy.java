/*
 * Computes the next delay from the previous one. Each of the two singleton strategies uses a fixed
 * step that switches size at 600.
 */
package app.backoff;

public abstract class BackoffStrategy {
    public abstract int computeDelay(int previousDelay);

    public static final class ReducedBackoff extends BackoffStrategy {
        public static final ReducedBackoff instance = new ReducedBackoff();

        @Override
        public int computeDelay(int previousDelay) {
            // Below 600 the step is 60, above it 600, and the result never drops under that step:
            // 1300 gives 700, 1000 gives 600, 600 gives 540, 100 gives 60.
            return Math.max(previousDelay - (previousDelay > 600 ? 600 : 60), previousDelay > 600 ? 600 : 60);
        }
    }

    public static final class IncreasingBackoff extends BackoffStrategy {
        public static final IncreasingBackoff instance = new IncreasingBackoff();

        @Override
        public int computeDelay(int previousDelay) {
            // The step is 60 below 600 and 600 from 600 up: 540 gives 600, and 600 gives 1200.
            return previousDelay + (previousDelay < 600 ? 60 : 600);
        }
    }
}
