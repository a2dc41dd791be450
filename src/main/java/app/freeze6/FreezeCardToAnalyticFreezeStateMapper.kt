package app.freeze6

import app.analytics.events.Card.ViewCard.SyraVoCard.SyraVoState
import app.freeze.FreezeCardUiModel

/**
 * The freeze card's analytics state for the card model it shows, one state per card kind of
 * FreezeCardUiModel.
 */
class FreezeCardToAnalyticFreezeStateMapper {

    operator fun invoke(input: FreezeCardUiModel): SyraVoState = when (input) {
        is FreezeCardUiModel.HiddenFreezeCard -> SyraVoState.HiddenState
        is FreezeCardUiModel.DefaultFreezeCard -> SyraVoState.DefaultState
        is FreezeCardUiModel.UnscheduledFreezeCard -> SyraVoState.UnscheduledState
        is FreezeCardUiModel.ActiveFreezeCard -> SyraVoState.ActiveState
        is FreezeCardUiModel.ActiveUnfrozenFreezeCard -> SyraVoState.ActiveUnfrozenState
        else -> SyraVoState.HiddenState
    }
}
