/*
 * Drives a floating action menu for a fitness activity: a sealed MenuState decides the next state
 * for each button press, and assigning it to state runs that state's syncMenu, which calls back
 * into collapse, expand or pause on this menu. Those three methods check animationState first, so
 * re-entering the same visual state starts no new animation. The pause and end buttons slide into
 * place and fade in, while the menu button swaps its icon and fades in from transparent. Ending is
 * reported only through the updateFitnessActivityState callback.
 */
package com.galdenix.personalwellbeing.ui.home.widgets

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import com.plumewifi.plume.R
import fitness.FitnessActivityState
import menus.AnimatedMenu
import app.ui.view2.gone as hide
import app.ui.view2.visible as show

class ActionMenu(
    val resources: Resources,
    val menuButton: ImageButton,
    val pauseButton: View,
    val endButton: View,
    val updateFitnessActivityState: (FitnessActivityState) -> Unit
) : AnimatedMenu {

    /**
     * Each state object holds no data; the press handlers return the next state, and syncMenu
     * casts its argument to ActionMenu, so passing any other AnimatedMenu throws
     * ClassCastException.
     */
    sealed class MenuState {
        abstract fun syncMenu(animatedMenu: AnimatedMenu)
        abstract fun onMenuPressed(animatedMenu: AnimatedMenu): MenuState
        abstract fun onEndPressed(): MenuState
        abstract fun onPausePressed(): MenuState
        abstract fun onResumePressed(): MenuState

        object Collapsed : MenuState() {
            override fun syncMenu(animatedMenu: AnimatedMenu) {
                (animatedMenu as ActionMenu).run {
                    collapse()
                }
            }

            override fun onMenuPressed(animatedMenu: AnimatedMenu): MenuState {
                return ExpandedInProgress
            }

            override fun onEndPressed(): MenuState {
                return Ended
            }

            override fun onPausePressed(): MenuState {
                return this
            }

            override fun onResumePressed(): MenuState {
                return ExpandedPaused
            }
        }

        object ExpandedInProgress : MenuState() {
            override fun syncMenu(animatedMenu: AnimatedMenu) {
                (animatedMenu as ActionMenu).run {
                    expand()
                }
            }

            override fun onMenuPressed(animatedMenu: AnimatedMenu): MenuState {
                return Ended
            }

            override fun onEndPressed(): MenuState {
                return this
            }

            override fun onPausePressed(): MenuState {
                return Collapsed
            }

            override fun onResumePressed(): MenuState {
                return ExpandedPaused
            }
        }

        object ExpandedPaused : MenuState() {
            override fun syncMenu(animatedMenu: AnimatedMenu) {
                (animatedMenu as ActionMenu).run {
                    pause()
                }
            }

            /**
             * In the paused layout the menu button reports the activity as ended through the
             * callback but keeps this state, so the visuals do not change.
             */
            override fun onMenuPressed(animatedMenu: AnimatedMenu): MenuState {
                (animatedMenu as ActionMenu).run {
                    endActivity()
                }
                return this
            }

            override fun onEndPressed(): MenuState {
                return Ended
            }

            override fun onPausePressed(): MenuState {
                return Collapsed
            }

            override fun onResumePressed(): MenuState {
                return this
            }
        }

        object Ended : MenuState() {
            override fun syncMenu(animatedMenu: AnimatedMenu) {
                (animatedMenu as ActionMenu).run {
                    collapse()
                }
            }

            override fun onMenuPressed(animatedMenu: AnimatedMenu): MenuState {
                return ExpandedInProgress
            }

            override fun onEndPressed(): MenuState {
                return this
            }

            override fun onPausePressed(): MenuState {
                return Collapsed
            }

            override fun onResumePressed(): MenuState {
                return ExpandedPaused
            }
        }
    }

    /**
     * Tracks which layout is on screen separately from state, so Collapsed and Ended both map to
     * COLLAPSED and a second collapse is skipped.
     */
    var animationState = AnimationState.COLLAPSED
    /**
     * Read from resources on first use and then cached; alpha fades use the regular duration and
     * slides use the short one.
     */
    val alphaAnimationDuration: Int by lazy {
        resources.getInteger(R.integer.animation_duration_regular)
    }
    val translationAnimationDuration: Int by lazy {
        resources.getInteger(R.integer.animation_duration_short)
    }
    // Every new state immediately applies its visuals to this menu
    var state: MenuState = MenuState.Collapsed
        set(value) {
            field = value
            field.syncMenu(this)
        }

    /**
     * Each click replaces state with whatever the current state returns for that button, and the
     * assignment goes through the setter.
     */
    init {
        menuButton.setOnClickListener {
            state = state.onMenuPressed(this)
        }
        pauseButton.setOnClickListener {
            state = state.onPausePressed()
        }
        endButton.setOnClickListener {
            state = state.onEndPressed()
        }
    }

    fun showIcon(@DrawableRes drawableRes: Int) {
        menuButton.run {
            setImageResource(drawableRes)
            animateAlpha(menuButton, ALPHA_START)
        }
    }

    override fun collapse() {
        if (animationState != AnimationState.COLLAPSED) {
            animationState = AnimationState.COLLAPSED
            showIcon(R.drawable.ic_stop)
            pauseButton.hide()
            endButton.hide()
        }
    }

    override fun expand() {
        if (animationState != AnimationState.EXPANDED_IN_PROGRESS) {
            animationState = AnimationState.EXPANDED_IN_PROGRESS
            showIcon(R.drawable.ic_cancel)
            // The pause button starts one menu-button height up and the end button starts two, so
            // both slide down into their laid-out positions.
            animateTranslation(pauseButton, 1)
            animateTranslation(endButton, 2)
        }
    }

    override fun pause() {
        if (animationState != AnimationState.EXPANDED_PAUSED) {
            animationState = AnimationState.EXPANDED_PAUSED
            showIcon(R.drawable.ic_play)
            pauseButton.hide()
            // With the pause button hidden, the end button takes the first slot and starts one
            // height up.
            animateTranslation(endButton, 1)
        }
    }

    override fun endActivity() {
        updateFitnessActivityState(FitnessActivityState.Ended)
    }

    /**
     * Shows the view, then slides translationY from minus the menu button height times multiplier
     * to 1 and fades alpha from 0.5 to 1; with a 100 px button and a multiplier of 2, it moves
     * from -200 to 1.
     */
    fun animateTranslation(view: View, multiplier: Int) {
        view.show()
        ObjectAnimator.ofFloat(
            view,
            "translationY",
            -menuButton.height.toFloat() * multiplier,
            TRANSLATION_END
        ).apply {
            duration = translationAnimationDuration.toLong()
        }.start()
        animateAlpha(view, ALPHA_MID)
    }

    /**
     * Starts a fade from alphaStart to fully opaque; showIcon passes 0, so the new icon fades in
     * from invisible.
     */
    fun animateAlpha(view: View, alphaStart: Float) {
        ObjectAnimator.ofFloat(
            view,
            "alpha",
            alphaStart,
            ALPHA_END
        ).apply {
            duration = alphaAnimationDuration.toLong()
        }.start()
    }

    enum class AnimationState {
        COLLAPSED,
        EXPANDED_PAUSED,
        EXPANDED_IN_PROGRESS
    }

    companion object {
        private const val ALPHA_START = 0f
        private const val ALPHA_MID = 0.5f
        private const val ALPHA_END = 1f
        private const val TRANSLATION_END = 1f
    }
}
