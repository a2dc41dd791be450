/*
 * Parks and unparks JVM threads for the Parker interface through LockSupport.
 */
package app.thread

import java.util.concurrent.locks.LockSupport

/**
 * Internal implementation for [Parker] on JVM
 */
internal object ThreadParker : Parker {
    override fun park(nanos: Long) {
        require(nanos >= 0)
        LockSupport.parkNanos(nanos)
    }

    override fun unpark(token: Any) {
        // The token must be a Thread, because any other object fails the cast with
        // ClassCastException.
        LockSupport.unpark(token as Thread)
    }
}
