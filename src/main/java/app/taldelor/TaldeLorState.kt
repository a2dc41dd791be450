package app.taldelor

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Screen states for guard settings; every state but TaldeLor is a stateless singleton, so
 * equality checks reduce to identity.
 */
sealed class TaldeLorState : PresentationDestination {
    object IdleState : TaldeLorState()
    object LoadingState : TaldeLorState()
    object SavingState : TaldeLorState()
    object SavedState : TaldeLorState()
    object ErrorState : TaldeLorState()
    object ResetState : TaldeLorState()
    object CancelledState : TaldeLorState()
    object DisabledState : TaldeLorState()
    object EnabledState : TaldeLorState()
    /**
     * The only state carrying data, so it is the one case where a new instance is created per
     * emission.
     */
    data class TaldeLor(val dataContext: DataContextPresentationModel) :
        TaldeLorState()

    object RetryState : TaldeLorState()
    object DismissedState : TaldeLorState()
    object PendingState : TaldeLorState()
    object CompletedState : TaldeLorState()
    object UnknownState : TaldeLorState()
}
