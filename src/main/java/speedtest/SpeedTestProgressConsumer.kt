package speedtest

import com.galdenix.wifi.ui.internetspeed.widget.AdaptNetworkSpeedTestProgressView
import io.reactivex.functions.Consumer

/**
 * Advances the progress view one step for each value received.
 */
class SpeedTestProgressConsumer(
    val progressView: AdaptNetworkSpeedTestProgressView
) : Consumer<Any> {

    // Shows the next progress step, or finishes once no step is left.
    override fun accept(value: Any) {
        // The same iterator is checked and then advanced, so each accept consumes at most one
        // step.
        progressView.takeIf { progressView.attributesIterator.hasNext() }
            ?.showProgress(progressView.attributesIterator.next(), 0L)
            ?: run {
                // Once steps run out, the elapsed listener fires before the animation is
                // cancelled.
                progressView.onTestDurationElapsedListener.invoke()
                progressView.cancelAnimation()
            }
    }
}
