package app.settings3

import app.mapping4.PresentationMapper
import app.taldelor.TaldeLorState
import featuresettings.FeatureSettingsAction

/**
 * Maps a feature row of the settings screen to its settings destination: account, Wi-Fi, command,
 * control, work network, security, notifications or motion.
 */
class FeatureSettingsActionToDestinationMapper : PresentationMapper<FeatureSettingsAction, TaldeLorState>() {
    override fun map(input: FeatureSettingsAction): TaldeLorState = when (input) {
        FeatureSettingsAction.Allow -> TaldeLorState.IdleState
        FeatureSettingsAction.Block -> TaldeLorState.LoadingState
        FeatureSettingsAction.Pause -> TaldeLorState.SavedState
        FeatureSettingsAction.Resume -> TaldeLorState.ResetState
        FeatureSettingsAction.Retry -> TaldeLorState.DisabledState
        is FeatureSettingsAction.DataContext -> TaldeLorState.TaldeLor(input.dataContext)
        FeatureSettingsAction.Confirm -> TaldeLorState.DismissedState
        FeatureSettingsAction.Cancel -> TaldeLorState.CompletedState
    }
}
