/*
 * Runs attempt() in a loop with two counters: a thrown exception advances attempts, and a reply
 * other than 200 advances backoff, each after an exponential sleep. Codes 206, 400 and 403 go
 * straight to Util.fail; 200 ends the loop and extract returns the body. If exceptions exhaust
 * attempts, the last one is rethrown; if bad codes exhaust backoff, Util.fail gets the last
 * outcome.
 */
package filestack.upload;

import util3.Util;

public abstract class RetryingCall<T> {
    public final int maxAttempts;
    public final int maxBackoff;
    public final int baseDelay;

    public int attempts;
    public int backoff;

    public RetryingCall(int maxAttempts) {
        this.maxAttempts = maxAttempts;
        this.maxBackoff = 5;
        this.baseDelay = 2;
    }

    /**
     * Sleeps baseDelay^attempt seconds and returns the next count: attempt 3 waits 8 s and returns
     * 4; an interrupt adds one more, returning 5.
     */
    public final int backoffDelay(int attempt) {
        final String testType = System.getenv("TEST_TYPE");
        // No waiting between attempts when running unit tests
        if (!(testType != null && testType.equals("unit")))
            try {
                Thread.sleep((long) Math.pow(baseDelay, attempt) * 1000);
            } catch (final InterruptedException ignored) {
                ++attempt;
            }
        return attempt + 1;
    }

    public abstract Outcome<T> attempt();

    public void retry(int attempt) {
        this.attempts = backoffDelay(attempt);
    }

    public T extract(Outcome<T> outcome) {
        return outcome.body;
    }

    public final T execute() {
        Outcome<T> outcome = null;
        Exception exception = null;
        // With maxBackoff 5, backoff may reach 5, so six non-200 replies are tolerated, after
        // waits of 1, 2, 4, 8, 16 and 32 seconds.
        while (attempts <= maxAttempts
            && backoff <= maxBackoff)
        {
            try {
                outcome = attempt();
            } catch (final Exception e) {
                exception = e;
                retry(attempts);
                continue;
            }
            final int code = outcome.info.code;
            if (code == 206 || code == 400 || code == 403) {
                Util.fail(outcome);
                throw null;
            }
            if (code == 200)
                break;
            backoff = backoffDelay(backoff);
        }
        if (attempts > maxAttempts) {
            throw sneakyThrow(exception);
        } else if (backoff > maxBackoff) {
            Util.fail(outcome);
            throw null;
        } else {
            return extract(outcome);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws E {
        throw (E) t;
    }
}
