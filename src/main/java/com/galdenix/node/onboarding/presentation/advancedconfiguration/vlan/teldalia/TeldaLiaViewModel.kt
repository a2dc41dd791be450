/*
 * Edits a TeldaLia username and password inside TeldaLiaViewState and enables the Done action only
 * when both are non-empty. onViewCreated seeds the configuration. Each field change copies the
 * current configuration with one field replaced and recomputes isDoneActionEnabled. The row taps
 * send dialog commands through notify.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import vlan.TeldaLia
import vlan.state.TeldaLiaViewState

class TeldaLiaViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ViewState = TeldaLiaViewState()

    /**
     * isDoneActionEnabled is not recomputed here, so it keeps its previous value until a field
     * changes, even when the seeded configuration is already valid.
     */
    fun onViewCreated(configuration: TeldaLia) {
        updateState {
            (it as TeldaLiaViewState).copy(
                configuration = configuration
            )
        }
    }

    fun onUsernameChanged(newUsername: String) {
        // The new configuration is built from currentViewState() outside updateState, so the same
        // value is both stored and validated.
        val configuration = (currentViewState() as TeldaLiaViewState).configuration.copy(username = newUsername)
        updateState {
            (it as TeldaLiaViewState).copy(
                configuration = configuration,
                isDoneActionEnabled = configuration.isValid()
            )
        }
    }

    fun onPasswordChanged(newPassword: String) {
        val configuration = (currentViewState() as TeldaLiaViewState).configuration.copy(password = newPassword)
        updateState {
            (it as TeldaLiaViewState).copy(
                configuration = configuration,
                isDoneActionEnabled = configuration.isValid()
            )
        }
    }

    // The rows' taps (TeldaLiaFragment's calls): each asks the screen for its input dialog.
    fun onChangeEmailClicked() = notify(TeldaLiaDialogCommand.ChangeEmailCommand)

    fun onChangePasswordClicked() = notify(TeldaLiaDialogCommand.ChangePasswordCommand)

    /**
     * For example, username "a" with an empty password gives false. Any non-empty text in both
     * fields gives true, including text made only of spaces.
     */
    private fun TeldaLia.isValid(): Boolean {
        return username.isNotEmpty() && password.isNotEmpty()
    }
}
