/*
 * Forwards each call to the owner's onEndAnimation, read again on every invocation.
 */
package com.galdenix.residential.ui.home.widgets

private class SenseHomeCardViewEndAnimationCallback(
    private val owner: SenseHomeCardView
) : () -> Unit {
    override fun invoke() {
        owner.onEndAnimation.invoke()
    }
}
