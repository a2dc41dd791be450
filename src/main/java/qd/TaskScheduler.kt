package qd

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs cloud storage requests off the main thread, on daemon threads that never hold up exit. */
object TaskScheduler {
    val executor: Executor = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "cloud-storage").apply { isDaemon = true }
    }
}
