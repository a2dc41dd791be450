/*
 * Callback with an empty body, so invoking it has no effect.
 */
package com.galdenix.residential.ui.home.widgets

object NetworkControlHomeCardViewEndAnimationDefault : () -> Unit {

    override operator fun invoke() {
    }
}
