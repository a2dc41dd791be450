package callbacks;

/**
 * An implementation of [NoOpCallbacks] that does nothing.
 */
public final class NoOpCallbackA implements NoOpCallbacks {
}
