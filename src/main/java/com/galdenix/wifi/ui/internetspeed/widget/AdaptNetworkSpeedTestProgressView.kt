/*
 * Shows a progress bar and title for the current phase of a speed test, chosen from four phases
 * that are each tied to a range of elapsed milliseconds. updateState drives it: on entering the
 * running state it finds the phase containing the running time and starts the bar from the offset
 * into that phase, while any non-running state cancels the animation. The bar's animation-end
 * events go to a SpeedTestProgressConsumer, subscribed in init and again on reattach after a
 * detach has cleared it.
 */
package com.galdenix.wifi.ui.internetspeed.widget

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galdenix.common.ui.core.widgets.AnimatedProgressBar
import com.plumewifi.plume.R
import io.reactivex.disposables.CompositeDisposable
import progress.SpeedTestDurationRanges
import speedtest.SpeedTestProgressConsumer
import app.isp.speed.SpeedTestState

class AdaptNetworkSpeedTestProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val progressBar: AnimatedProgressBar
        get() = findViewById(R.id.adapt_network_speed_test_progress_bar)

    private val progressTitle
        get() = findViewById<TextView>(R.id.adapt_network_speed_test_progress_text)

    private val disposables = CompositeDisposable()

    private val progressAttributes = listOf(
        ProgressAttributes(
            durationRangeInMilliseconds = SpeedTestDurationRanges.preparing,
            title = context.getString(R.string.adapt_speed_test_preparing_title)
        ),
        ProgressAttributes(
            durationRangeInMilliseconds = SpeedTestDurationRanges.download,
            title = context.getString(R.string.adapt_speed_test_download_title)
        ),
        ProgressAttributes(
            durationRangeInMilliseconds = SpeedTestDurationRanges.upload,
            title = context.getString(R.string.adapt_speed_test_upload_title)
        ),
        ProgressAttributes(
            durationRangeInMilliseconds = SpeedTestDurationRanges.calculating,
            title = context.getString(R.string.adapt_speed_test_calculating_title)
        )
    )

    /**
     * Reassigned to a fresh iterator at each phase lookup in updateState.
     */
    var attributesIterator = progressAttributes.iterator()

    private var currentState: SpeedTestState = SpeedTestState.Stopped.INSTANCE

    var onTestDurationElapsedListener = {}

    init {
        this.inflateView(R.layout.adapt_network_speed_test_progress, attachToRoot = true)
        disposables.add(
            progressBar.animationEndObservable.subscribe(SpeedTestProgressConsumer(this))
        )
    }

    fun updateState(newState: SpeedTestState) {
        // Only a change from non-running to running picks a phase; later Running updates just
        // record the state, and a non-running one cancels the animation. The first range
        // containing the time wins, and if none contains it nothing is shown but the state is
        // still recorded.
        if (newState !is SpeedTestState.Running) {
            cancelAnimation()
        } else if (currentState !is SpeedTestState.Running) {
            // Pick the phase whose duration range contains the elapsed running time
            var attributes: ProgressAttributes? = null
            attributesIterator = progressAttributes.iterator()
            while (attributesIterator.hasNext() && attributes == null) {
                val attr = attributesIterator.next()
                val durationRange = attr.durationRangeInMilliseconds
                if (newState.runningTimeInMilliseconds in durationRange) {
                    attributes = attr
                }
            }

            if (attributes != null) {
                // The time passed is relative to the phase start: with a range of 5000..15000 and
                // 8000 ms elapsed, showProgress gets 3000.
                showProgress(
                    progressAttributes = attributes,
                    runningTimeInMilliseconds = newState.runningTimeInMilliseconds - attributes.durationRangeInMilliseconds.first
                )
            }
        }
        currentState = newState
    }

    fun cancelAnimation() {
        // Listeners are removed before cancel so the cancel does not notify them; resetting
        // currentState to Stopped makes the next Running update look up a phase again.
        progressBar.animator?.removeAllListeners()
        progressBar.animator?.cancel()
        currentState = SpeedTestState.Stopped.INSTANCE
    }

    fun showProgress(progressAttributes: ProgressAttributes, runningTimeInMilliseconds: Long) {
        with(progressAttributes) {
            val durationRange = durationRangeInMilliseconds

            // Worked example: for a range 0..10000 and 2500 ms into it, the duration is 10000.0,
            // percentProgress is 25 and the remaining time is 7500 ms, which becomes the animation
            // duration.
            val durationInMilliseconds =
                durationRange.last.toDouble() - durationRange.first
            val percentProgress =
                (runningTimeInMilliseconds / durationInMilliseconds * 100).toInt()
            val remainingDurationInMilliseconds =
                durationInMilliseconds.toLong() - runningTimeInMilliseconds

            progressBar.progress = percentProgress * 100
            progressBar.durationMillis = remainingDurationInMilliseconds
            progressBar.setProgressAnimated(100)
            progressTitle.setText(title)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the end subscription on detach drops the reference it holds to this view.
        disposables.clear()
        cancelAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init has already subscribed once, so the first attach adds nothing; after a detach has
        // cleared the container, a reattach subscribes again.
        if (disposables.size() == 0) {
            disposables.add(
                progressBar.animationEndObservable.subscribe(SpeedTestProgressConsumer(this))
            )
        }
    }

    data class ProgressAttributes(
        val durationRangeInMilliseconds: LongRange,
        val title: String,
    )
}
