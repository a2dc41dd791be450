/*
 * Edits the PPPoE username and password in view state and asks the screen for input dialogs
 * through PppoeEvent notifications. On save, it builds a NodeConfiguration with PPPoE turned on
 * from the stored credentials. It raises isActionInProgress and runs the write executor, whose
 * callback forwards each result to the screen. onStop cancels a write that is still running. Every
 * method casts the state to AdvancedPppoeViewState.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.node.domain.NodeConfiguration
import app.node.domain.PppoeDomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor
import kotlinx.coroutines.CoroutineScope
import pppoe.AdvancedConfigurationPppoeViewState as AdvancedPppoeViewState
import pppoe.PppoeConfigurationPresentationModel as PppoeConfigurationModel

class AdvancedConfigurationPppoeViewModel(
    private val executor: WriteAdvancedNodeConfigurationExecutor,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    /**
     * The value from the email field is stored as the username. The new model is built from the
     * state read before updateState, and it replaces pppoeConfiguration in whatever lastState the
     * lambda receives.
     */
    fun onEmailChanged(newEmail: String) {
        val pppoeModel = (currentViewState() as AdvancedPppoeViewState).pppoeConfiguration.copy(username = newEmail)
        updateState { lastState ->
            (lastState as AdvancedPppoeViewState).copy(
                pppoeConfiguration = pppoeModel,
            )
        }
    }

    /**
     * Only the password changes, and the username from the same earlier read is kept.
     */
    fun onPasswordChanged(newPassword: String) {
        val pppoeModel = (currentViewState() as AdvancedPppoeViewState).pppoeConfiguration.copy(password = newPassword)
        updateState { lastState ->
            (lastState as AdvancedPppoeViewState).copy(
                pppoeConfiguration = pppoeModel,
            )
        }
    }

    // The rows' taps (AdvancedConfigurationPppoeFragment's calls): each asks the screen for its input dialog.
    fun onEmailInputButtonClicked() = notify(PppoeEvent.PppoeEventA.INSTANCE)

    /**
     * Only emits the event, and the state is left unchanged.
     */
    fun onPasswordInputButtonClicked() = notify(PppoeEvent.PppoeEventB.INSTANCE)

    fun onSaveAction() {
        // The arguments are positional: the literal true, then username, then password. This order
        // must match PppoeDomainModel's constructor. Neither value is checked before the write.
        val configuration = NodeConfiguration(
            pppoe = PppoeDomainModel(
                true,
                (currentViewState() as AdvancedPppoeViewState).pppoeConfiguration.username,
                (currentViewState() as AdvancedPppoeViewState).pppoeConfiguration.password,
            ),
        )
        // Raised before execute, so the flag is already set when a result comes back.
        updateState { lastState -> (lastState as AdvancedPppoeViewState).copy(isActionInProgress = true) }
        executor.execute(configuration, useCaseExecutor) {
            // Only a dismissible result ends the in-progress state
            if (it.isDismissible) {
                updateState { lastState -> (lastState as AdvancedPppoeViewState).copy(isActionInProgress = false) }
            }
            // Every result reaches the screen, whether or not it is dismissible.
            notify(it)
        }
    }

    /**
     * Cancels only the write; isActionInProgress is not reset.
     */
    override fun onStop() {
        executor.cancelExecution()
    }

    /**
     * Starts from a default PppoeConfigurationModel, so the username and password read on save
     * come from its defaults until the user edits them.
     */
    override fun initialState(): ViewState =
        AdvancedPppoeViewState(
            pppoeConfiguration = PppoeConfigurationModel()
        )
}
