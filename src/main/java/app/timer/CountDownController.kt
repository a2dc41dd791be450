package app.timer

import android.os.CountDownTimer
import com.galdenix.common.timer.TickInterval
import java.util.concurrent.TimeUnit

/**
 * Utility object used to start a count down.
 */
class CountDownController {

    private var timer: CountDownTimer? = null

    /**
     * Starts a new count down of a specific [millis]. Call [cancel] if you wish to stop it. The
     * [onTick] callback is fired every [tickFrequency] ticks,
     * when the timer finishes, the [onFinish] will be triggered instead.
     */
    fun startCountDown(
        millis: Long,
        tickFrequency: TickInterval = TickInterval.TICK_FREQUENCY_NORMAL,
        onTick: (Long) -> (Unit),
        onFinish: () -> (Unit),
    ) {
        // A controller holds one timer; starting again cancels the earlier one so two never tick
        // together.
        cancel() // Cancel any running
        val interval = tickFrequency.intervalMillis
        // millis and the interval pass straight to CountDownTimer; onTick receives the remaining
        // milliseconds, and onFinish fires once at the end.
        timer = CallbackCountDownTimer(millis, onTick, onFinish, interval).also { it.start() }
    }

    /**
     * Starts a new count down of a specific [seconds]. Call [cancel] if you wish to stop it. The
     * [onTick] callback is fired every [tickFrequency] ticks,
     * when the timer finishes, the [onFinish] will be triggered instead.
     *
     * @param seconds total time of the count down in seconds.
     * @param tickFrequency the frequency of ticks.
     * @param onTick callback receiving the remaining milliseconds on each tick.
     */
    @Deprecated(
        message = "Use the millisecond option instead. Leave this one until all instances of having " +
                "seconds are removed",
    )
    fun startCountDownSeconds(
        seconds: Long,
        tickFrequency: TickInterval = TickInterval.TICK_FREQUENCY_NORMAL,
        onTick: (Long) -> (Unit),
        onFinish: () -> (Unit),
    ) {
        cancel() // Cancel any running
        // Converted before the timer is built, so 30 seconds becomes 30000 ms for CountDownTimer.
        val millis = TimeUnit.SECONDS.toMillis(seconds)
        val interval = tickFrequency.intervalMillis
        timer = MillisCountDownTimer(
            onTick,
            onFinish,
            millis,
            interval
        ).also { it.start() }
    }

    /** Cancels a running count down. */
    fun cancel() {
        // Safe to call with no timer running; clearing the field lets a later start begin from an
        // empty state.
        timer?.cancel()
        timer = null
    }

    /** CallbackCountDownTimer based on milliseconds countdown */
    private class CallbackCountDownTimer(
        millis: Long,
        private val onTickCallback: (Long) -> (Unit),
        private val onFinishCallback: () -> (Unit),
        interval: Long
    ) : CountDownTimer(millis, interval) {

        override fun onTick(millisUntilFinished: Long) {
            onTickCallback.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            onFinishCallback.invoke()
        }
    }

    /** Count down timer for a duration converted from seconds to milliseconds */
    private class MillisCountDownTimer(
        private val onTickCallback: (Long) -> (Unit),
        private val onFinishCallback: () -> (Unit),
        millis: Long,
        interval: Long
    ) : CountDownTimer(millis, interval) {

        override fun onFinish() {
            onFinishCallback.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            onTickCallback.invoke(millisUntilFinished)
        }
    }
}
