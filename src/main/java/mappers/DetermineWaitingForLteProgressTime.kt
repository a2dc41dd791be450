package mappers

import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * How long the wait for a cellular pod's LTE configuration shows its progress (WaitingForLteConfigurationDialog): 30
 * seconds, whatever the context.
 */
class DetermineWaitingForLteProgressTime {
    operator fun invoke(addNodesContext: AddNodesContextUiModel): Duration = 30.seconds
}
