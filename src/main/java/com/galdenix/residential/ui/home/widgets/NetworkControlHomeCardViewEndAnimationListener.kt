/*
 * Callback that passes an end-of-animation signal on to the card view's onEndAnimation.
 */
package com.galdenix.residential.ui.home.widgets

class NetworkControlHomeCardViewEndAnimationListener(
    private val cardView: NetworkControlHomeCardView
) : () -> Unit {

    override operator fun invoke() {
        cardView.onEndAnimation()
    }
}
