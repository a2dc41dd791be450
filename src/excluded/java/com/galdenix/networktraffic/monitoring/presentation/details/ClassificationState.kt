/*
 * Models the classification section's UI states: mapped classification details, or one of the
 * unavailable, empty or loading markers.
 */
package com.galdenix.networktraffic.monitoring.presentation.details

import app.valvador.filter.ClassificationDetailsUiModel
import app.valranor.contract.ViewState

sealed interface ClassificationState : ViewState {
    data class Classification(
        val details: ClassificationDetailsUiModel,
    ) : ClassificationState

    object Unavailable : ClassificationState
    object Empty : ClassificationState
    object Loading : ClassificationState
}
