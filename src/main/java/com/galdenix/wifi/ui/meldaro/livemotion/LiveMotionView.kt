/*
 * Combines a motion graph and a recent-sources list, both updated from one SelsaDexUiModel and
 * MotionStateUiModel per updateState call. The graph's startOnResume flag remembers the last
 * active state, so tracking changes only on transitions.
 */
package com.galdenix.wifi.ui.meldaro.livemotion

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.galdenix.wifi.ui.meldaro.livemotion.graph.LiveMotionGraph
import com.galdenix.wifi.ui.meldaro.livemotion.motionsources.LiveMotionSourcesView
import com.galdenix.wifi.ui.meldaro.model.MotionStateUiModel
import com.plumewifi.plume.R
import presentation.livemotion.SelsaDexUiModel

internal class LiveMotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val liveMotionGraph by lazy { findViewById<LiveMotionGraph>(R.id.view_live_motion_graph) }
    private val recentSourcesView by lazy { findViewById<LiveMotionSourcesView>(R.id.view_live_motion_sources) }

    init {
        inflate(context, R.layout.view_live_motion, this)
    }

    fun updateState(selsaDex: SelsaDexUiModel, motionState: MotionStateUiModel) {
        val isMotionOn = motionState is MotionStateUiModel.On
        liveMotionGraph.apply {
            intensity = selsaDex.intensity
            // Start or pause tracking only when the active state changes
            if (startOnResume != motionState.isLiveMotionActive) {
                // Example: startOnResume is false and the state is active but the graph is not
                // resumed, so tracking is paused; startOnResume then becomes true.
                if (motionState.isLiveMotionActive && resumed) {
                    startMotionTracking()
                } else {
                    pauseMotionTracking()
                }
            }
            startOnResume = motionState.isLiveMotionActive
        }
        recentSourcesView.apply {
            // A source is added on every call, with true as the flag whenever the state is not On,
            // which is also when the list is hidden.
            addSource(selsaDex, !isMotionOn)
            isVisible = isMotionOn
        }
    }
}
