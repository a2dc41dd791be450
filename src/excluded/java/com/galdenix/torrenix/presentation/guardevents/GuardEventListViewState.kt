package com.galdenix.torrenix.presentation.guardevents

import app.valranor.contract.ViewState
import item.GuardEventListItem

/**
 * Immutable screen state; each change is a new copy.
 */
data class GuardEventListViewState(
    val guardEventTitle: String,
    val events: List<GuardEventListItem>,
    val isLoading: Boolean,
    val meldeVexState: MeldeVexState
) : ViewState
