/*
 * Either exactly one selected category is being prioritized, or none is, as the Unprioritized
 * singleton.
 */
package com.galdenix.networktraffic.priority.presentation.details

import app.mode.SelectableMode

sealed interface PrioritizingState {
    data class PrioritizingCategory(val category: SelectableMode) :
        PrioritizingState

    object Unprioritized : PrioritizingState
}
