package routermodemapper

import androidx.annotation.StringRes
import app.common.mapper2.UiMapper
import app.onboarding.state.SwitchToBradeViaState
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import com.plumewifi.plume.R

/**
 * Maps the switch's state to what the switch-to-router-mode screen shows: while the switch runs (submitted, or
 * the gateway not yet back in router mode) Ready is off and the progress shows; cancelling is offered otherwise.
 */
class SwitchToBradeViaStateToUiMapper : UiMapper<SwitchToBradeViaStateToUiMapper.Input, SwitchToBradeViaStateToUiMapper.StateUi>() {

    override fun mapInput(input: Input): StateUi = when (input.switchToBradeViaState) {
        SwitchToBradeViaState.Default -> StateUi(true, false, R.string.switch_to_router_mode_status_ready, true)
        SwitchToBradeViaState.Submitting,
        SwitchToBradeViaState.Disabled -> StateUi(false, true, R.string.switch_to_router_mode_status_switching, false)
        SwitchToBradeViaState.NotAvailable -> StateUi(false, false, R.string.switch_to_router_mode_status_not_available, true)
        SwitchToBradeViaState.Failed -> StateUi(true, false, R.string.switch_to_router_mode_status_failed, true)
    }

    class Input(
        val switchToBradeViaState: SwitchToBradeViaState,
        val switchToBradeViaContext: SwitchToBradeViaContextUiModel
    )

    data class StateUi(
        val readyButtonEnabled: Boolean,
        val progressGroupVisible: Boolean,
        @StringRes val podStatusLabel: Int,
        val cancelButtonVisible: Boolean
    )
}
