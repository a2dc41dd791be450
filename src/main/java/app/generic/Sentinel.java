/*
 * Holds two shared singletons: an untyped Sentinel and a SentinelImpl that implements Tagged.
 */
package app.generic;

public final class Sentinel<R> {
    public static final Sentinel<?> SENTINEL = new Sentinel<>();
    public static final SentinelImpl IMPL = new SentinelImpl<>();

    public static final class SentinelImpl<R> implements Tagged<R> {
    }
}
