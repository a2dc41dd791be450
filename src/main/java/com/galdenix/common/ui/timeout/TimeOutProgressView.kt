/*
 * Shows the controls for a timeout card and reports button clicks as LanmeRixEvent values through
 * onTimeOutClickListener, tagged with the current employeeId. Setting timeRemaining or
 * showInProgress runs updateViewState, which picks a TimeoutState and shows or hides each control
 * from that state's flags. The view also acts as a LifecycleOwner: each attach to a window builds
 * a new ViewLifecycleOwner and moves it to STARTED, and each detach moves it to DESTROYED.
 */
package com.galdenix.common.ui.timeout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.time.formatRemainingTime
import cardevent.CardEvent
import inflation.inflateView
import app.ui.support.ViewLifecycleOwner
import app.ui.view2.visibleIf as setVisibleIf
import com.plumewifi.plume.R

class TimeOutProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), LifecycleOwner {

    /**
     * lateinit, so reading lifecycle before the first attach throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewLifecycle: ViewLifecycleOwner<TimeOutProgressView>

    var onTimeOutClickListener: (CardEvent) -> Unit = {}

    var employeeId: String = ""

    private var timeRemainingMillis: Long = 0

    var showInProgress: Boolean = false
        set(value) {
            field = value
            updateViewState(timeRemainingMillis)
        }

    var timeRemaining: Long
        get() = timeRemainingMillis
        set(value) {
            timeRemainingMillis = value
            updateViewState(value)
        }

    private val cancelButton: View by lazy {
        findViewById(R.id.timeout_progress_cancel_button)
    }

    private val remainingTime: TextView by lazy {
        findViewById(R.id.timeout_progress_remaining_text)
    }

    private val setupButton: View by lazy {
        findViewById(R.id.timeout_progress_setup_button)
    }

    private val inProgressButton: View by lazy {
        findViewById(R.id.timeout_progress_modify_button)
    }

    init {
        inflateView(R.layout.view_timeout_progress, true)

        setupButton.setOnClickListener {
            // employeeId is read when the click happens, so a later change still reaches the
            // event.
            onTimeOutClickListener.invoke(LanmeRixEvent(setTimeout = true, employeeId = employeeId))
        }

        cancelButton.setOnClickListener {
            onTimeOutClickListener.invoke(LanmeRixEvent(setTimeout = false, employeeId = employeeId))
        }

        inProgressButton.setOnClickListener {
            // This sends the same event as the setup button.
            onTimeOutClickListener.invoke(LanmeRixEvent(setTimeout = true, employeeId = employeeId))
        }
    }

    override val lifecycle: Lifecycle get() = viewLifecycle

    // Shows the controls matching the remaining time and the in-progress flag
    private fun updateViewState(timeRemaining: Long) {
        // Examples: 0 gives Active whatever showInProgress is; 5000 with showInProgress false
        // gives Paused; Long.MAX_VALUE, or any nonzero value with showInProgress true, gives
        // Expired.
        val state = when {
            timeRemaining == 0L -> TimeoutState.Active.INSTANCE
            !showInProgress && timeRemaining != Long.MAX_VALUE -> TimeoutState.Paused.INSTANCE
            else -> TimeoutState.Expired.INSTANCE
        }

        cancelButton.setVisibleIf(state.isResumable)
        remainingTime.setVisibleIf(state.isPaused)
        setupButton.setVisibleIf(state.isActive)
        inProgressButton.setVisibleIf(state.isExpired)

        // The text is updated even when remainingTime is hidden.
        remainingTime.text = timeRemaining.formatRemainingTime()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewLifecycle =
            ViewLifecycleOwner(this).apply {
                currentState = Lifecycle.State.CREATED
                currentState = Lifecycle.State.STARTED
            }
    }

    override fun onDetachedFromWindow() {
        // DESTROYED is set before super runs; the next attach replaces this owner.
        viewLifecycle.currentState = Lifecycle.State.DESTROYED
        super.onDetachedFromWindow()
    }

    data class LanmeRixEvent(
        val setTimeout: Boolean,
        val setFreezeIndefinitely: Boolean = true,
        val employeeId: String
    ) : CardEvent

    companion object {
        /**
         * Passing this value to timeRemaining selects the Active state.
         */
        const val DEFAULT_TIMEOUT = 0
    }
}
