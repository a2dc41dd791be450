/*
 * Shows three beam images inside a RelativeLayout and drives them with view animations loaded from
 * resources. The constructor inflates the layout and attaches listeners to the three middle-beam
 * animations, and startIntro then starts the intro animation on each beam. The listeners are built
 * with this view and reach its private images and animations through the companion accessors. An
 * optional Animator listener is stored for outside use.
 */
package com.galdenix.common.ui.core.widgets.locateandnamepods

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.tractorbeam.TractorBeamFirstAnimationListener
import app.ui.tractorbeam.TractorBeamSecondAnimationListener
import app.ui.tractorbeam.TractorBeamThirdAnimationListener
import com.plumewifi.plume.R

class TractorBeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {

    /**
     * Only stored here: it is set through setOffListener and stays null until then, and nothing in
     * this class calls it.
     */
    var mAnimationListener: Animator.AnimatorListener? = null

    /**
     * Resolved on first access with findViewById, so it relies on the inflate in init having
     * already added the child views; the result is then cached for the life of the view.
     */
    private val leftBeamImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.tractor_beam_left)
    }

    private val rightBeamImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.tractor_beam_right)
    }

    private val middleBeamImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.tractor_beam_middle)
    }

    /**
     * Each animation is loaded once per view and the same instance is reused, so a listener
     * attached in init still fires on every later start.
     */
    private val middleIntroRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.middle_beam_intro)
    }

    private val leftIntroRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.left_beam_intro)
    }

    private val leftAwayRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.left_beam_away)
    }

    private val leftBackRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.left_beam_back)
    }

    private val middleAwayRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.middle_beam_away)
    }

    private val middleBackRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.middle_beam_back)
    }

    private val rightIntroRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.right_beam_intro)
    }

    private val rightAwayRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.right_beam_away)
    }

    private val rightBackRotation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.right_beam_back)
    }

    init {
        // Inflates with this view as the parent, adding the three beam images as children before
        // any lazy image lookup runs.
        View.inflate(context, R.layout.tractor_beams_view, this)
        // Touching middleIntroRotation here loads it eagerly. Only the middle-beam animations get
        // listeners, each built with this view so it can reach the accessors below.
        with(middleIntroRotation) {
            setAnimationListener(
                TractorBeamFirstAnimationListener(this@TractorBeamView)
            )
        }

        with(middleAwayRotation) {
            setAnimationListener(
                TractorBeamSecondAnimationListener(this@TractorBeamView)
            )
        }
        with(middleBackRotation) {
            setAnimationListener(
                TractorBeamThirdAnimationListener(this@TractorBeamView)
            )
        }
    }

    /**
     * Starts the left, right and middle intro animations together and forces the view fully
     * opaque; calling it again restarts them with the same cached animation objects.
     */
    fun startIntro() {
        leftBeamImageView.startAnimation(leftIntroRotation)
        rightBeamImageView.startAnimation(rightIntroRotation)
        middleBeamImageView.startAnimation(middleIntroRotation)
        alpha = 1f
    }

    fun setOffListener(listener: Animator.AnimatorListener?) {
        mAnimationListener = listener
    }

    // Accessors used by the beam animation listeners.
    companion object {
        @JvmStatic
        fun peekLeftBeamImageView(view: TractorBeamView) = view.leftBeamImageView
        @JvmStatic
        fun peekRightBeamImageView(view: TractorBeamView) = view.rightBeamImageView
        @JvmStatic
        fun peekMiddleBeamImageView(view: TractorBeamView) = view.middleBeamImageView

        @JvmStatic
        fun peekLeftAwayRotation(view: TractorBeamView) = view.leftAwayRotation
        @JvmStatic
        fun peekLeftBackRotation(view: TractorBeamView) = view.leftBackRotation

        @JvmStatic
        fun peekRightAwayRotation(view: TractorBeamView) = view.rightAwayRotation
        @JvmStatic
        fun peekRightBackRotation(view: TractorBeamView) = view.rightBackRotation

        @JvmStatic
        fun peekMiddleAwayRotation(view: TractorBeamView) = view.middleAwayRotation
        @JvmStatic
        fun peekMiddleBackRotation(view: TractorBeamView) = view.middleBackRotation
    }
}
