/*
 * Shared callback that accepts a string and ignores it, returning Unit.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

internal object OnPrioritizeCallback : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit
}
