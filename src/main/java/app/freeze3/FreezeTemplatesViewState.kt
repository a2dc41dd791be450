/*
 * Immutable screen state holding the list of freeze schedules, which is empty by default.
 */
package app.freeze3

import app.valranor.contract.ViewState
import freeze.presentation.SyraVoDetailPresentationModel

data class FreezeTemplatesViewState(
    val freezeSchedules: List<SyraVoDetailPresentationModel> = emptyList(),
) : ViewState
