/*
 * Passes an animation-end signal straight on to the owning guard home card's onEndAnimation.
 */
package com.galdenix.residential.ui.home.widgets

internal class GuardHomeEndAnimationCallback(private val owner: GuardHomeCardView) : Function0<Unit> {
    override fun invoke() {
        owner.onEndAnimation()
    }
}
