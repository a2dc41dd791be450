/*
 * Two-outcome load result, each outcome a single shared instance; neither overrides equals, so
 * compare by identity.
 */
package app.viewstate3;

public abstract class LoadResult {
    public static final class Failure extends LoadResult {
        public static final LoadResult.Failure INSTANCE = new LoadResult.Failure();
    }

    public static final class Success extends LoadResult {
        public static final LoadResult.Success INSTANCE = new LoadResult.Success();
    }
}
