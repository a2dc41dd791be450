/*
 * Runs staggered enter, exit and fade animations on the child views of a parent, chosen by an
 * animator resource id. createAnimator sends the sideways ids to animateIn and the bottom ids to
 * animateOut. Each of these starts its own AnimatorSet at once and spaces the views in viewIds by
 * a computed delay. When specificItems has entries, buildAnimators uses each item's own timing
 * instead. Every path returns the inflated empty animator, which gives the caller only a timing
 * placeholder.
 */
package app.listeners2

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.util.Log
import android.view.View
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import com.plumewifi.plume.R
import javax.annotation.Resource

@Deprecated("Replace with [com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredViewGroup]")
class StaggerAnimator {
    @JvmField
    var viewIds = ArrayList<Int>()

    @JvmField
    var specificItems: MutableList<StaggerItem> = mutableListOf()

    fun setSpecificAnimationItems(vararg specificAnimationItems: StaggerItem): StaggerAnimator {
        specificItems = specificAnimationItems.toMutableList()
        return this
    }

    fun createAnimator(animationsIn: Int, parentView: View): Animator {
        val delay: Long = 0

        val anim = AnimatorInflater.loadAnimator(
            parentView.context,
            R.animator.stagger_empty
        )
        // Any non-zero id needs something registered, even ids handled below without touching
        // views, such as the empty or fade ids.
        if (animationsIn != 0 && viewIds.isEmpty() && specificItems.isEmpty()) {
            throw RuntimeException("Did you forget to register views to be animated ?!")
        }
        when (animationsIn) {
            // Enter animations pass a 300 ms base delay, which animateIn adds to child animations
            // 1 and 2 instead of delaying the whole set.
            R.animator.stagger_enter_from_left -> animateIn(parentView, animationsIn, 300)
            R.animator.stagger_enter_from_right -> animateIn(parentView, animationsIn, 300)
            R.animator.stagger_exit_to_left -> animateIn(parentView, animationsIn, delay)
            R.animator.stagger_exit_to_right -> animateIn(parentView, animationsIn, delay)
            R.animator.stagger_from_bottom -> {
                animateOut(parentView, animationsIn, true)
                return anim
            }

            R.animator.stagger_exit_to_bottom -> {
                if (specificItems.isEmpty()) {
                    // Reverses in place, so the last registered view leaves first, and the list
                    // stays reversed for later calls.
                    viewIds.reverse()
                } else {
                    specificItems.reverse()
                }
                animateOut(parentView, animationsIn, false)
                // Sets only the placeholder's duration; the real exit sets keep the timing
                // computed in animateOut.
                anim.duration = 400
                return anim
            }

            R.animator.stagger_empty -> return anim
            R.animator.stagger_fade_out, R.animator.stagger_fade_in -> {
                // This animator is started here with a 300 ms delay, but the placeholder is what
                // gets returned.
                AnimatorInflater.loadAnimator(parentView.context, animationsIn).apply {
                    startDelay = 300
                    start()
                }
                return anim
            }

            0 -> return anim
            else -> {
                Log.e(
                    "StaggerAnimator", "Fragment transaction animation unknown to " +
                            "StaggerAnimator has been set !!!"
                )
                return anim
            }
        }
        anim.duration = 300
        return anim
    }

    fun animateOut(
        parentView: View,
        @AnimatorRes animatorResId: Int,
        alphaHidePlaceholders: Boolean,
    ) {
        val total = 400
        val inStagger = specificItems.isEmpty()
        var defaultDuration: Long = -1
        if (inStagger) {
            // Per-view duration shrinks as views are added so the whole run stays near 400 ms: for
            // 3 views, 400 / 1.2 = 333 ms each, with delays stepping by 33 ms (0, 33, 66).
            defaultDuration = (total / (1 + (viewIds.size - 1) * 0.1f)).toLong()
        }
        val helperDefaultDifferenceDuration = defaultDuration * 0.1f
        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        if (inStagger) {
            var delay = 0L
            viewIds.forEach { id ->
                val set = AnimatorInflater.loadAnimator(
                    parentView.context, animatorResId
                ) as AnimatorSet
                val targetView = parentView.findViewById<View>(id)
                if (alphaHidePlaceholders) {
                    // Alpha drops to 0 immediately, before the set's start delay runs.
                    targetView.alpha = 0f
                }
                set.duration = defaultDuration
                set.startDelay = delay.toLong()
                set.setTarget(targetView)
                animatorList.add(set)
                delay += helperDefaultDifferenceDuration.toLong()
            }
        } else {
            animatorList.addAll(buildAnimators(parentView, animatorResId, alphaHidePlaceholders))
        }
        animatorSet.startDelay = 0L
        animatorSet.playTogether(animatorList)
        animatorSet.start()
    }

    fun animateIn(parentView: View, @AnimatorRes animatorResId: Int, startDelay: Long) {
        val total = 300
        val inStagger = specificItems.isEmpty()
        var defaultDuration: Long = -1
        if (inStagger) {
            // For 3 views, 300 / 1.6 = 187 ms each and delays step by 56 ms (0, 56, 112), so the
            // last view ends near 300 ms.
            defaultDuration = (total / (1 + (viewIds.size - 1) * 0.3f)).toLong()
        }
        val helperDefaultDifferenceDuration = defaultDuration * 0.3f
        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        if (inStagger) {
            var delay = 0L
            viewIds.forEach { id ->
                val set = AnimatorInflater.loadAnimator(
                    parentView.context, animatorResId
                ) as AnimatorSet
                val targetView = parentView.findViewById<View>(id)
                if (startDelay != 0L) {
                    // Needs the inflated set to hold at least three children; only children 1 and
                    // 2 get the base delay plus this view's stagger.
                    set.childAnimations[1].startDelay = startDelay + delay
                    set.childAnimations[2].startDelay = startDelay + delay
                } else {
                    set.startDelay = delay.toLong()
                }
                set.setTarget(targetView)
                set.duration = defaultDuration.toLong()
                animatorList.add(set)
                delay += helperDefaultDifferenceDuration.toLong()
            }
        } else {
            animatorList.addAll(buildAnimators(parentView, animatorResId, false))
        }
        animatorSet.playTogether(animatorList)
        animatorSet.start()
    }

    fun buildAnimators(
        view: View,
        @AnimatorRes animatorResId: Int,
        alphaHidePlaceholders: Boolean,
    ): List<Animator> {
        val animatorList = ArrayList<Animator>()
        // Each item gets a freshly inflated set with its own duration and delay, so items may
        // overlap or run in any order.
        specificItems.forEach { item ->
            val set = AnimatorInflater.loadAnimator(
                view.context, animatorResId
            ) as AnimatorSet
            val targetView = view.findViewById<View>(item.viewId)
            if (alphaHidePlaceholders) {
                targetView.alpha = 0f
            }
            set.duration = item.duration
            set.startDelay = item.startDelay
            set.setTarget(targetView)
            animatorList.add(set)
        }
        return animatorList
    }

    /**
     * Timing for one view, with duration and start delay in milliseconds as passed to the Animator
     * setters.
     */
    class StaggerItem(@IdRes @Resource val viewId: Int, val duration: Long, val startDelay: Long)
}
