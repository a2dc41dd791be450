/*
 * Immutable screen snapshot holding a title, host events, a loading flag and the current MeldeVex
 * state.
 */
package com.galdenix.torrenix.presentation.guardevents

import app.valranor.contract.ViewState
import app.meldevex.HostEvent

data class GuardEventListViewState(
    val guardEventTitle: String,
    val events: List<HostEvent>,
    val isLoading: Boolean,
    val meldeVexState: MeldeVexState
) : ViewState
