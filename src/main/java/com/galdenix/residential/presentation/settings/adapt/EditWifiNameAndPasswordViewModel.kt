/*
 * A view model for editing a Wi-Fi name and password, with its state held in an
 * EditWifiNameAndPasswordViewState. It loads the network details through one use case and maps
 * them to presentation form. It enables saving when an edited value differs from the original, and
 * on save maps the details back to domain form for the update use case. All methods read and
 * replace that one state through currentViewState and updateState, and saveNetworkDetails acts
 * only when a change callback has set one of its flags.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.setupnetwork.usecase.GetPrimaryPriroVanUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCase
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.mapper5.NetworkSettingsMapper
import app.mapper5.NetworkSettingsReverseMapper
import app.state3.PrimarySecondaryNetworksModel
import app.password.state.EditWifiNameAndPasswordViewState

class EditWifiNameAndPasswordViewModel(
    private val getPrimaryPriroVanUseCase: GetPrimaryPriroVanUseCase,
    private val updatePrimaryPriroVanUseCase: UpdatePrimaryPriroVanUseCase,
    private val presentationMapper: NetworkSettingsMapper,
    private val domainMapper: NetworkSettingsReverseMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState {
        return EditWifiNameAndPasswordViewState()
    }

    fun saveNetworkDetails(primarySecondaryNetworksDetail: PrimarySecondaryNetworksModel) {
        // Nothing happens unless a name or password edit has enabled an action, so a save request
        // with no qualifying change is silently ignored.
        if (currentViewState<EditWifiNameAndPasswordViewState>().canPerformUpdateWifiNameAction || currentViewState<EditWifiNameAndPasswordViewState>().canPerformUpdateWifiPasswordAction) {
            // When the wpa2 and wpa3 SSIDs are equal, the dialog is dismissed and the update use
            // case is never called.
            if (primarySecondaryNetworksDetail.wpa2Ssid == primarySecondaryNetworksDetail.wpa3Ssid) {
                notify(AdaptDialogCommand.Dismiss.INSTANCE)
                return
            }

            // Both flags are cleared before the call, so a repeated save during loading fails the
            // check above and starts no second update.
            updateState<EditWifiNameAndPasswordViewState> { lastState ->
                lastState.copy(
                    isDataLoading = true,
                    canPerformUpdateWifiNameAction = false,
                    canPerformUpdateWifiPasswordAction = false
                )
            }
            getUseCaseExecutor().execute(
                useCase = updatePrimaryPriroVanUseCase,
                value = domainMapper.map(primarySecondaryNetworksDetail),
                onSuccess = {
                    navigateBack()
                },
                onError = {
                    updateState<EditWifiNameAndPasswordViewState> { lastState ->
                        lastState.copy(
                            isDataLoading = false,
                            canPerformUpdateWifiNameAction = true,
                            canPerformUpdateWifiPasswordAction = true
                        )
                    }
                    notifyError(it)
                }
            )
        }
    }

    fun loadNetworkDetails() {
        updateState<EditWifiNameAndPasswordViewState> { it.copy(isDataLoading = true) }
        // A successful load sets forceCredentialUpdate to true along with the mapped details,
        // while a failed load only clears the loading flag and keeps any earlier details.
        getUseCaseExecutor().execute(
            useCase = getPrimaryPriroVanUseCase,
            onSuccess = {
                updateState<EditWifiNameAndPasswordViewState> { lastState ->
                    lastState.copy(
                        isDataLoading = false,
                        forceCredentialUpdate = true,
                        primarySecondaryNetworksDetail = presentationMapper.toPresentation(it)
                    )
                }
            },
            onError = {
                updateState<EditWifiNameAndPasswordViewState> { it.copy(isDataLoading = false) }
                notifyError(it)
            }
        )
    }

    /**
     * The name action is enabled only for a non-blank value that differs from the original. For
     * example, original "Home" with new "Home" gives false, and new "   " gives false. Any edit
     * also clears forceCredentialUpdate.
     */
    fun onWifiNameChanged(originalWifiName: String, newWifiName: String) {
        updateState<EditWifiNameAndPasswordViewState> {
            it.copy(
                canPerformUpdateWifiNameAction = newWifiName.isNotBlank() && !newWifiName.contentEquals(originalWifiName),
                forceCredentialUpdate = false
            )
        }
    }

    /**
     * This follows the same rule as the name check: original "abc" with new "abcd" enables the
     * action, and new "abc" disables it.
     */
    fun onWifiPasswordChanged(originalWifiPassword: String, newWifiPassword: String) {
        updateState<EditWifiNameAndPasswordViewState> {
            it.copy(
                canPerformUpdateWifiPasswordAction = newWifiPassword.isNotBlank() && newWifiPassword != originalWifiPassword,
                forceCredentialUpdate = false
            )
        }
    }
}
