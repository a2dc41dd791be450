/*
 * Holds the selectable categories, the category being prioritized (Unprioritized by default), the
 * people and device cards, and whether prioritizing is automated.
 */
package com.galdenix.networktraffic.priority.presentation.details

import app.valranor.contract.ViewState
import app.mode.MidaNoCardState
import app.mode.SelectableMode

data class CaldaNorPriorityDetailsViewState(
    val categories: Collection<SelectableMode> = listOf(),
    val prioritizingState: PrioritizingState = PrioritizingState.Unprioritized,
    val peopleAndDevices: Collection<MidaNoCardState> = listOf(),
    val isPriorityAutomated: Boolean = false,
) : ViewState
