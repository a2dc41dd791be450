package com.galdenix.residential.ui.home.widgets

/**
 * Forwards the end of the card's animation to its owning card.
 */
private class GuardHomeEndAnimationCallback(private val owner: GuardHomeCardView) : Function0<Unit> {
    override fun invoke() {
        owner.onEndAnimation()
    }
}
