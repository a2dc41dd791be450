/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.galdenix.residential.ui.home.widgets

private object SenseHomeCardViewEmptyEndAnimation : () -> Unit {
    override fun invoke() {
    }
}
