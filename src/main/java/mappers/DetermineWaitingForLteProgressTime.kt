package mappers

import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * How long the wait for a cellular pod's LTE configuration shows its progress (written for the build from
 * WaitingForLteConfigurationDialog, whose own example is a 30 second wait): 30 seconds, whatever the context (chosen).
 */
class DetermineWaitingForLteProgressTime {
    operator fun invoke(addNodesContext: AddNodesContextUiModel): Duration = 30.seconds
}
