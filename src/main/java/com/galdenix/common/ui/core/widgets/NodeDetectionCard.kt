/*
 * Card whose layout holds title and description text and three wave images, with the waves driven
 * by undamped Rebound springs that are created on attach and destroyed on detach. Show and hide
 * slide animations are queued: runAfterAnimation either runs the block at once or waits for the
 * first emission from the entangled view's or this card's progress subject.
 * animationProgressSubject is the shared channel. It is handed to AnimationHelper for each slide
 * and, while the card is attached, observed on the main thread by ViewCallbackAdapter. Through
 * AnimatedProgressView, another view can in turn wait on this card and offset itself by its
 * height.
 */
package com.galdenix.common.ui.core.widgets

import actions.CallbackAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationHelper
import app.attr.withStyledAttributes as applyAttributes
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.plumewifi.plume.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableTake
import io.reactivex.subjects.PublishSubject
import com.plumewifi.plume.R.styleable as StyleableAttributes
import app.rx.animation.ViewCallbackAdapter
import app.listeners2.AnimatedProgressView
import app.listeners2.WaveMidScaleSpringListener as CardBScaleSpringListener
import app.listeners2.WaveTopScaleSpringListener as CardCScaleSpringListener
import app.listeners2.InvertedCardScaleSpringListener

/**
 * Layout for node detection with animated waves. Positions its show and hide animations
 * relative to an [AnimatedProgressView] attached using [entangledView].
 */
class NodeDetectionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), AnimatedProgressView {

    var description: String
        get() = waitingPodSecondLine.text.toString()
        set(value) {
            waitingPodSecondLine.text = value
        }
    var title: String
        get() = waitingPodFirstLine.text.toString()
        set(value) {
            waitingPodFirstLine.text = value
        }

    /**
     * Lazy, so findViewById runs on the first read of title or description, after init has
     * inflated the layout.
     */
    private val waitingPodFirstLine by lazy { findViewById<TextView>(R.id.waitingPodFirstLine) }
    private val waitingPodSecondLine by lazy { findViewById<TextView>(R.id.waitingPodSecondLine) }
    private val disposables = CompositeDisposable()

    var animationInProgress = false
    /**
     * PublishSubject, so a wait started after an emission only fires on the next one.
     */
    private val animationProgressSubject = PublishSubject.create<Any>()
    override fun getAnimationProgressObservable(): Observable<Any> =
        animationProgressSubject.hide()

    override fun getView(): View = this
    override fun isAnimating(): Boolean = animationInProgress

    var margin = 0f
        /**
         * The renamed JVM getter avoids a clash with the getMargin override below, which returns
         * the same value.
         */
        @JvmName("getMarginValue") get
    override fun getMargin(): Float = margin
    /**
     * The view this card waits on and offsets against; null means no waiting and a zero offset.
     */
    var entangledView: AnimatedProgressView? = null
    val waveTopView: ImageView
    val waveBottomView: ImageView
    val waveMidView: ImageView
    private lateinit var waveTopSpring: Spring
    private lateinit var waveBottomSpring: Spring
    private lateinit var waveMidSpring: Spring
    private val springSystem: SpringSystem = SpringSystem.create()

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_node_detection_card, this, true)
        attrs?.applyAttributes(context, StyleableAttributes.NodeDetectionCard, 0) {
            if (hasValue(0)) {
                // Set only when the attribute is present; otherwise margin stays 0.
                margin = getDimension(0, 0f)
            }
        }
        waveTopView = root.findViewById(R.id.waveTop)
        waveBottomView = root.findViewById(R.id.waveBottom)
        waveMidView = root.findViewById(R.id.waveMid)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(
            animationProgressSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewCallbackAdapter(this))
        )
        // Springs exist only between attach and detach, and a new set is built on each attach.
        waveBottomSpring = springSystem.createSpring()
        // Tension 6 and friction 0: with no friction nothing damps the motion.
        waveBottomSpring.setSpringConfig(SpringConfig(6.0, 0.0))
        waveBottomSpring.addListener(InvertedCardScaleSpringListener(this))

        waveMidSpring = springSystem.createSpring()
        waveMidSpring.setSpringConfig(SpringConfig(9.0, 0.0))
        waveMidSpring.addListener(CardBScaleSpringListener(this))

        waveTopSpring = springSystem.createSpring()
        waveTopSpring.setSpringConfig(SpringConfig(6.0, 0.0))
        waveTopSpring.addListener(CardCScaleSpringListener(this))

        // Setting end values starts each spring moving: 0.6 for the bottom and middle waves, 0.7
        // for the top.
        waveBottomSpring.setEndValue(0.6)
        waveMidSpring.setEndValue(0.6)
        waveTopSpring.setEndValue(0.7)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() keeps the CompositeDisposable usable, so a later attach can add to it again.
        disposables.clear()
        // Relies on onAttachedToWindow having initialised the lateinit springs.
        waveBottomSpring.destroy()
        waveMidSpring.destroy()
        waveTopSpring.destroy()
    }

    /**
     * Trigger show animation once running animations are done, reporting on
     * [AnimatedProgressView.animationProgressObservable]. Offset by a visible [entangledView].
     */
    fun showAnimated() {
        runAfterAnimation {
            animationInProgress = true
            val entangled = entangledView
            val entangledRoot = entangledView?.view
            // For example, an entangled view 120 px high with a margin of 16 makes the card slide
            // in by 136. A null or non-VISIBLE entangled view gives 0.
            val visible = (entangled != null && entangledRoot != null && entangledRoot.visibility == VISIBLE)
            val offset = if (visible) {
                AnimationHelper.heightOf(entangledView?.view) + margin
            } else 0f
            AnimationHelper.slideInView(this, offset, animationProgressSubject)
        }
    }

    /**
     * Trigger hide animation once running animations are done, reporting on
     * [AnimatedProgressView.animationProgressObservable]. Offset by a visible [entangledView].
     */
    fun hideAnimated() {
        runAfterAnimation {
            animationInProgress = true
            val entangled = entangledView
            val entangledRoot = entangledView?.view
            val visible = entangled != null && entangledRoot != null && entangledRoot.visibility == VISIBLE
            val offset = if (visible) {
                // Hiding uses the height alone, without margin, so the same 120 px view gives an
                // offset of 120.
                AnimationHelper.heightOf(entangledView?.view)
            } else 0f
            AnimationHelper.slideOutView(this, offset, animationProgressSubject)
        }
    }

    private fun runAfterAnimation(block: () -> Unit) {
        // An animating entangled view takes precedence. The card waits on its own running
        // animation only when that view is idle, and with neither the block runs synchronously.
        val animationObservable: Observable<Any> = if (entangledView?.isAnimating == true) {
            entangledView!!.animationProgressObservable
        } else if (animationInProgress) {
            animationProgressSubject
        } else {
            block()
            return
        }
        runWhenAnimationDone(animationObservable, block)
    }

    /**
     * Run [func] when [observable] emits
     */
    private fun runWhenAnimationDone(observable: Observable<Any>, func: () -> Unit) {
        // Kept separate from the field disposables, so clearing on detach does not stop this wait.
        val disposables = CompositeDisposable()
        val action = CallbackAdapter(disposables, 2)
        // Taking 1 makes func run once, on the main thread, for the first emission; the stream
        // then completes and doFinally runs the action.
        disposables.add(
            ObservableTake(observable.observeOn(AndroidSchedulers.mainThread()), 1)
                .doFinally(action)
                .subscribe(app.webview.FunctionConsumer { func() })
        )
    }
}
