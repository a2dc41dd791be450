package coroutines

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes daemon threads numbered from the given counter. */
class CountingThreadFactory(private val counter: AtomicInteger) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "capability-${counter.incrementAndGet()}").apply { isDaemon = true }
}
