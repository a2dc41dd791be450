/*
 * An end-of-animation callback that does nothing. Being private, it is visible only in this file.
 */
package com.galdenix.residential.ui.home.widgets

private object NoOpEndAnimation : Function0<Unit> {
    override fun invoke() {
    }
}
