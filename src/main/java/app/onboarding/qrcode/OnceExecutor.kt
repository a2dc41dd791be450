package app.onboarding.qrcode

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class OnceExecutor(private val executor: Executor) : Executor {
    val closed = AtomicBoolean()
    override fun execute(command: Runnable) {
        // Once closed, new commands are dropped silently rather than rejected.
        if (closed.get()) return

        // Commands still queued when the executor gets closed are skipped.
        executor.execute {
            // Checked again because closing may happen between submission and run.
            if (!closed.get()) {
                command.run()
            }
        }
    }
}
