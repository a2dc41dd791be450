/*
 * Click handler with an empty body, so invoking it does nothing.
 */
package com.galdenix.residential.ui.home.widgets

object PersonalizeHomeCardViewEmptyClick : () -> Unit {

    override operator fun invoke() {
    }
}
