/*
 * A card view that shows a title, description, image, progress text and four action buttons,
 * hiding each text view whose value is null or empty, and slides itself in and out. The setters
 * write straight to the inflated child views, filled from XML attributes at construction or from
 * bind at runtime. Slides are tracked through animationSubject: starting one sets
 * animationInProgress, the subject is handed to AnimationHelper, and a subscription made on attach
 * clears the flag when the subject emits. runAfterAnimation holds back work until the entangled
 * view's or this card's running animation emits, so a hide asked for mid-slide waits for that
 * slide.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.attr.withStyledAttributes
import app.listeners2.AnimatedProgressView
import app.listeners2.ScanResultCardTertiaryClickHandler as ClearActionClickListener
import app.listeners2.ScanResultCardQuaternaryClickHandler as OutlineActionClickListener
import app.listeners2.ScanResultCardPrimaryClickHandler as PrimaryActionClickListener
import app.listeners2.ScanResultCardSecondaryClickHandler as SecondaryActionClickListener
import animation.AnimationHelper
import com.plumewifi.plume.R
import com.plumewifi.plume.R.styleable as StyleableAttributes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableTake
import io.reactivex.subjects.PublishSubject

class NodeScanResultCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0), AnimatedProgressView {

    /**
     * Child views are looked up on first access, which works only after the inflate in init has
     * added them; the setters called from applyAttributes rely on that order.
     */
    private val popupDynamicCardClearButton: TextView by lazy { findViewById(R.id.popupDynamicCardClearButton) }
    private val popupDynamicCardDescText: TextView by lazy { findViewById(R.id.popupDynamicCardDescText) }
    private val popupDynamicCardImageView: ImageView by lazy { findViewById(R.id.popupDynamicCardImageView) }
    private val popupDynamicCardOutlineButton: TextView by lazy { findViewById(R.id.popupDynamicCardOutlineButton) }
    private val popupDynamicCardPrimaryButton: TextView by lazy { findViewById(R.id.popupDynamicCardPrimaryButton) }
    private val popupDynamicCardSecondaryButton: TextView by lazy { findViewById(R.id.popupDynamicCardSecondaryButton) }
    private val popupDynamicCardTitleText: TextView by lazy { findViewById(R.id.popupDynamicCardTitleText) }
    private val progressBar: View by lazy { findViewById(R.id.progressBar) }
    private val progressTextView: TextView by lazy { findViewById(R.id.progressTextView) }
    private val disposables = CompositeDisposable()
    /**
     * Shared by this card's own slides, by AnimationHelper which receives it, and by
     * runOnAnimationEnd which waits on it. Being a PublishSubject, an emission with no subscriber
     * is lost rather than replayed.
     */
    private val animationSubject = PublishSubject.create<Any>()
    var animationInProgress = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_node_scan_result_card, this, true)

        // Runs after inflation so the setters in applyAttributes find their views; with a null
        // attribute set nothing is applied and every child keeps its layout defaults.
        attributeSet?.withStyledAttributes(context, StyleableAttributes.NodeScanResultCard, 0, ::applyAttributes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed again on every attach; while the card is detached, emissions do not reset
        // animationInProgress.
        disposables.add(animationSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            animationInProgress = false
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose, so the container still accepts the new subscription on the
        // next attach.
        disposables.clear()
    }

    override fun getView(): View = this

    override fun getMargin(): Float = 0f

    override fun isAnimating(): Boolean = animationInProgress

    /**
     * hide exposes the subject as a plain Observable, so callers can listen but not emit.
     */
    override fun getAnimationProgressObservable(): Observable<Any> = animationSubject.hide()

    var title: String? = null
        set(value) {
            setTextOrHide(value, popupDynamicCardTitleText)
        }

    var desc: String? = null
        set(value) {
            setTextOrHide(value, popupDynamicCardDescText)
        }

    var imageRes: Int? = null
        set(value) {
            // A null id hides the image; the previous drawable stays set on the hidden view.
            if (value != null) {
                popupDynamicCardImageView.setImageResource(value)
                popupDynamicCardImageView.isVisible = true
            } else {
                popupDynamicCardImageView.isVisible = false
            }
        }

    var clearAction: String? = null
        set(value) {
            setTextOrHide(value, popupDynamicCardClearButton)
        }

    var primaryAction: String? = null
        set(value) {
            setTextOrHide(value, popupDynamicCardPrimaryButton)
        }

    var secondaryAction: String? = null
        set(value) {
            setTextOrHide(value, popupDynamicCardSecondaryButton)
        }

    var outlineAction: String? = null
        set(value) {
            setTextOrHide(value, popupDynamicCardOutlineButton)
        }

    var progressText: String? = null
        set(value) {
            setTextOrHide(value, progressTextView)
        }

    fun setTextOrHide(text: String?, textView: TextView) {
        // Empty strings hide the view too: setTextOrHide("", view) takes the else branch, same as
        // null.
        if (!text.isNullOrEmpty()) {
            textView.setText(text)
            textView.isVisible = true
        } else {
            textView.isVisible = false
        }
    }

    fun runAfterAnimation(onAnimationFinished: () -> Unit) {
        val animatedProgressView = entangledView
        // The entangled view wins: if it is animating, only its observable is awaited even when
        // this card is also animating. Example: entangled view idle and this card mid-slide, so it
        // waits on animationSubject; both idle, so the action runs now, synchronously.
        val animationObservable = if (animatedProgressView != null && animatedProgressView.isAnimating()) {
            animatedProgressView.getAnimationProgressObservable()
        } else if (animationInProgress) {
            animationSubject
        } else {
            onAnimationFinished.invoke()
            return
        }
        runOnAnimationEnd(animationObservable, onAnimationFinished)
    }

    // Runs the action on the main thread when the animation observable reports progress
    fun runOnAnimationEnd(animationObservable: Observable<Any>, onAnimationFinished: () -> Unit) {
        // Taking one item ends the stream after the first emission, and doFinally then disposes
        // this holder, so each call reacts to one event and keeps no subscription; if the source
        // never emits, the action never runs.
        val subscription = CompositeDisposable()
        subscription.add(
            ObservableTake(animationObservable.observeOn(AndroidSchedulers.mainThread()), 1)
                .doFinally { subscription.dispose() }
                .subscribe { onAnimationFinished() }
        )
    }

    /**
     * The flag is set before the slide starts so later runAfterAnimation calls queue behind it.
     * With a visible entangled view the card slides out against that view, otherwise with a zero
     * offset.
     */
    fun hideAnimated() = runAfterAnimation(onAnimationFinished = {
        animationInProgress = true
        if (entangledView?.getView()?.isVisible == true) AnimationHelper.slideOutBottom(this, entangledView!!.getView(), animationSubject)
        else AnimationHelper.slideOutView(this, 0f, animationSubject)
    })

    /**
     * Unlike hideAnimated, this starts at once without waiting for a running animation; the
     * entangled view's margin is the offset, zero when there is none.
     */
    val showAnimated: () -> Unit = {
        animationInProgress = true
        if (entangledView?.getView()?.isVisible == true) AnimationHelper.slideInWithOffset(this, entangledView!!.getView(), animationSubject, entangledView?.getMargin() ?: 0f)
        else AnimationHelper.slideInView(this, 0f, animationSubject)
    }

    private fun applyAttributes(array: TypedArray) = array.run {
        // Attribute indices 2, 4, 3, 0 and 1 feed title, desc, imageRes, primaryAction and
        // secondaryAction; an absent attribute passes null, which hides that view.
        title = if (hasValue(2)) {
            getString(2)
        } else {
            null
        }
        desc = if (hasValue(4)) {
            getString(4)
        } else {
            null
        }
        imageRes = if (hasValue(3)) {
            // The fallback id is used only when the attribute is present but does not resolve to a
            // resource.
            getResourceId(3, 2131231768)
        } else {
            null
        }
        primaryAction = if (hasValue(0)) {
            getString(0)
        } else {
            null
        }
        secondaryAction = if (hasValue(1)) {
            getString(1)
        } else {
            null
        }
    }

    /**
     * When set and visible, slides are placed against this view, and its running animation takes
     * priority in runAfterAnimation.
     */
    var entangledView: AnimatedProgressView? = null

    companion object {
        @JvmStatic
        fun bind(
            card: NodeScanResultCard,
            title: String? = null,
            desc: String? = null,
            clearAction: String? = null,
            primaryAction: String? = null,
            outlineAction: String? = null,
            onClearClick: (() -> Unit)? = null,
            onPrimaryClick: (() -> Unit)? = null,
            onOutlineClick: (() -> Unit)? = null,
        ) {
            card.viewTreeObserver.addOnGlobalLayoutListener(NodeScanResultLayoutListener(card))

            card.title = title
            card.desc = desc
            card.clearAction = clearAction
            card.primaryAction = primaryAction
            // Values bind does not take are reset, so a reused card drops the secondary button,
            // image and progress text of an earlier binding; the progress bar is hidden outright.
            card.secondaryAction = null
            card.outlineAction = outlineAction
            card.imageRes = null
            card.progressText = null
            card.progressBar.visibility = View.GONE

            // Every call replaces each button's listener; a null callback is passed through as it
            // is, and the secondary button always gets null.
            card.popupDynamicCardClearButton.setOnClickListener(
                ClearActionClickListener(onClearClick, false, card)
            )
            card.popupDynamicCardPrimaryButton.setOnClickListener(
                PrimaryActionClickListener(onPrimaryClick, false, card)
            )
            card.popupDynamicCardSecondaryButton.setOnClickListener(
                SecondaryActionClickListener(null, false, card)
            )
            card.popupDynamicCardOutlineButton.setOnClickListener(
                OutlineActionClickListener(onOutlineClick, false, card)
            )
        }
    }
}
