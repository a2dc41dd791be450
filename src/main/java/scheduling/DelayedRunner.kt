package scheduling

import android.os.Handler
import android.os.Looper
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Runs a block on the main thread once the delay (milliseconds, real time) has passed, after the callback that
 * scheduled it has returned (the Bluetooth layer's GATT, scan and broadcast callbacks hand their results on this
 * way).
 */
object DelayedRunner {
    private val timer by lazy { Timer("DelayedRunner", true) }

    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        timer.schedule(delayMillis) { Handler(Looper.getMainLooper()).post(block) }
    }
}

/** [DelayedRunner.runDelayed] as a top-level call. */
fun runDelayed(delayMillis: Long, block: () -> Unit) = DelayedRunner.runDelayed(delayMillis, block)
