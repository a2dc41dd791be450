/*
 * Draws a live motion plot from three sliding-window series on a fixed -1..1 range: a
 * gradient-filled motion wave and two alternating idle waves. startMotionTracking launches a loop
 * on the IO dispatcher. Every 15 ms the loop feeds the motion calculator into its series and
 * decides whether motion is current. When there is no motion it feeds the idle calculators, and it
 * swaps fill colours so only one state shows. Pause and destroy cancel the loop and stop the
 * Redrawer, and resume restarts it only when startOnResume is set. The scope, dispatcher provider
 * and calculators must be assigned before tracking starts.
 */
package com.galdenix.wifi.ui.meldaro.livemotion.graph

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.color.resolveViewThemeColor
import app.domain.repository.CoroutineDispatchers
import graphview.BaseGraphView
import graphview.MotionCalculator
import com.androidplot.util.Redrawer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import view.isAttached
import viewlifecycle.addLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive

class LiveMotionGraph @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : BaseGraphView(context, attrs, defStyle), LifecycleObserver {
    private val plotView: XYPlot by lazy { findViewById(R.id.view_live_motion_graph_plot) }
    private val gradientEndColor: Int =
        resolveViewThemeColor(R.color.gradient_vertical_03_end)

    private val goodColor: Int = resolveViewThemeColor(R.color.good_30)
    private val hotColor: Int = resolveViewThemeColor(R.color.hot_30)
    private val transparentColor =
        resolveViewThemeColor(android.R.color.transparent)

    /**
     * All three formatters draw transparent lines, so only the fill shows. The motion fill starts
     * invisible and gets its gradient from setupLiveMotionColor.
     */
    private val motionFormatter: LineAndPointFormatter by lazy {
        LineAndPointFormatter(
            transparentColor,
            null,
            transparentColor,
            null
        )
    }

    private val noMotionFormatter1: LineAndPointFormatter by lazy {
        LineAndPointFormatter(
            transparentColor,
            null,
            goodColor,
            null
        )
    }

    private val noMotionFormatter2: LineAndPointFormatter by lazy {
        LineAndPointFormatter(
            transparentColor,
            null,
            hotColor,
            null
        )
    }

    /**
     * Redraws the plot apart from data updates, and is only started, paused or finished while the
     * view is attached.
     */
    lateinit var graphRedrawer: Redrawer

    private val gradient = LinearGradient(
        0f, 0f, 800f,
        526.5f, resolveViewThemeColor(R.color.gradient_vertical_03_start),
        gradientEndColor, Shader.TileMode.CLAMP
    )

    lateinit var coroutineScope: CoroutineScope
    lateinit var coroutineContextProvider: CoroutineDispatchers
    lateinit var motionSeries: LockedPlotSeries
    lateinit var noMotionSeries1: LockedPlotSeries
    lateinit var noMotionSeries2: LockedPlotSeries
    lateinit var liveMotionCalculator: MotionCalculator
    lateinit var noMotionCalculator1: MotionCalculator
    lateinit var noMotionCalculator2: MotionCalculator
    lateinit var motionRecalculationJob : Job
    /**
     * Wall-clock time of the last tick that saw a point above 0.01; reset to 0 on every start.
     */
    private var lastMotionTime = 0L
    /**
     * Flips on every idle tick and keeps its value across restarts, so the idle waves carry on
     * alternating where they stopped.
     */
    private var noMotionPhase = false
    var startOnResume = false
    var resumed = false

    init {
        inflate(context, R.layout.view_live_motion_graph, this)
        addLifecycleObserver(this, this)

        // The y range is fixed to -1..1, so the 0.01 threshold and the 0.08 idle intensity are
        // small fractions of the plot height.
        plotView.setRangeBoundaries(-1, 1, BoundaryMode.FIXED)

        // Each attach also registers that series' locking handler as a plot listener.
        noMotionSeries1.attachTo(plotView, noMotionFormatter1)
        noMotionSeries2.attachTo(plotView, noMotionFormatter2)
        motionSeries.attachTo(plotView, motionFormatter)

        // Allows up to 300 redraws per second and stays stopped until startMotionTracking calls
        // start().
        graphRedrawer = Redrawer(plotView, 300f, false)
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Shows exactly one state. With motion, the gradient fill is on and both idle fills are
     * transparent. Without it, the gradient is removed and the idle series take the good and hot
     * colours.
     */
    private fun setupLiveMotionColor(isMotion: Boolean) {
        with(motionFormatter.fillPaint) {
            shader = if (isMotion) gradient else null
            color = if (isMotion) gradientEndColor else transparentColor
        }

        noMotionFormatter1.fillPaint.color = if (isMotion) transparentColor else goodColor
        noMotionFormatter2.fillPaint.color = if (isMotion) transparentColor else hotColor
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() {
        // The isInitialized check is needed because the job only exists after the first
        // startMotionTracking.
        if (::motionRecalculationJob.isInitialized) motionRecalculationJob.cancel()

        if (isAttached()) {
            graphRedrawer.finish()
        }
    }

    fun startMotionTracking() {
        if (isAttached()) {
            graphRedrawer.start()
        }

        // Makes the 4 s grace period count as already expired. With an all-zero buffer the first
        // tick is then idle, since now minus 0 is far above 4000.
        lastMotionTime = 0

        // Each start replaces the job reference. pauseMotionTracking or cleanUp is what cancels
        // the running loop.
        motionRecalculationJob = coroutineScope.launch {
            withContext(coroutineContextProvider.ioContext) {
                while (isActive) {
                    liveMotionCalculator.update()
                    motionSeries.add(liveMotionCalculator.currentValue())

                    // Motion counts as current while any point is above the threshold
                    // and for 4 seconds after the last such point.
                    val isCurrentMotion = motionSeries.plotSeries.data.any { it > 0.01f }.let {
                        // Example: once no point in the window is above 0.01, ticks up to 4000 ms
                        // after the last such tick still count as motion. After that the idle
                        // waves take over.
                        if (it) {
                            lastMotionTime = System.currentTimeMillis()
                            true
                        } else {
                            System.currentTimeMillis() - lastMotionTime <= 4000
                        }
                    }

                    // The idle series are only fed while idle, so during motion they keep their
                    // last shape under a transparent fill.
                    if (!isCurrentMotion) {
                        // The two idle waves swap intensities on every tick.
                        with(noMotionCalculator1) {
                            if (noMotionPhase) {
                                setIntensity(0.0f)
                                noMotionCalculator2.setIntensity(0.08f)
                            } else {
                                setIntensity(0.08f)
                                noMotionCalculator2.setIntensity(0.0f)
                            }

                            noMotionPhase = !noMotionPhase

                            update()
                            noMotionSeries1.add(currentValue())
                        }

                        with(noMotionCalculator2) {
                            update()
                            noMotionSeries2.add(currentValue())
                        }
                    }

                    // Called on every tick from inside the IO context, so the paints follow each
                    // change of isCurrentMotion straight away.
                    setupLiveMotionColor(isCurrentMotion)

                    // Each tick waits at least 15 ms, so the 120-point window spans at least 1.8 s
                    // of samples.
                    delay(15)
                }
            }
        }
    }

    /**
     * Pauses the Redrawer rather than finishing it, so a later start can run it again.
     */
    fun pauseMotionTracking() {
        if (::motionRecalculationJob.isInitialized) motionRecalculationJob.cancel()

        if (isAttached()) {
            graphRedrawer.pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        resumed = false
        pauseMotionTracking()
    }

    /**
     * Tracking restarts only if startOnResume was set; resumed is updated either way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true

        if (startOnResume) {
            startMotionTracking()
        }
    }

    /**
     * Forwards to liveMotionCalculator, which must be assigned before the first set.
     */
    var intensity: Float = 0f
        set(value) {
            // Skips the call only when both the old and new values are 0. For example, setting 0
            // over 0 does nothing, but setting 0.5 twice forwards both times.
            if (field != value || value != 0f) {
                field = value

                liveMotionCalculator.setIntensity(value)
            }
        }
}
