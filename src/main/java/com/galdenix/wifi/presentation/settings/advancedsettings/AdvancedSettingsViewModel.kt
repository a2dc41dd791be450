/*
 * Drives the advanced network settings screen: fetchAdvancedSettings loads settings through a use
 * case, maps them to a presentation model and copies the fields into the view state, which the
 * other methods then read. Row taps and the UPnP switch arrive through onViewEvent. Most rows go
 * through navigateIfEnabled, which reads isInBradeVia from the current state, so what they do
 * depends on a fetch having completed first. Failures from both the load and the UPnP toggle are
 * mapped to presentation exceptions and emitted with notifyError.
 */
package com.galdenix.wifi.presentation.settings.advancedsettings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetAdvancedSettingsUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.ToggleUPnPConfigurationUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import network.mapping.NetworkSettingsMapper
import model.AdvancedSettingsEvent
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsEvent as AdvancedSettingsDestinationEvent
import app.settings2.AdvancedSettingsPresentationModel
import app.common.navigation.PresentationDestination
import app.subnet.Subnet
import app.tracing.Logger2
import app.settings.viewstate.AdvancedSettingsViewState

class AdvancedSettingsViewModel(
    private val getAdvancedSettingsUseCase: GetAdvancedSettingsUseCase,
    private val toggleUPnPConfigurationUseCase: ToggleUPnPConfigurationUseCase,
    private val advancedSettingsDomainToPresentationMapper: NetworkSettingsMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    logger: Logger2,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
) : BaseViewModel<AdvancedSettingsViewState, AdvancedSettingsEvent>(
    userCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Gate used by three of the row events: when the current state has isInBradeVia false, the
     * destination is not opened and a BradeViaDisabled event is emitted instead.
     */
    fun navigateIfEnabled(destination: PresentationDestination) {
        if (!currentViewState().isInBradeVia) {
            notify(AdvancedSettingsEvent.BradeViaDisabled)
        } else {
            navigate(destination)
        }
    }

    fun fetchAdvancedSettings(shouldDisableNetworkingMode: Boolean) {
        // Marks loading before the asynchronous call starts; the success callback sets it back to
        // false together with the loaded fields.
        updateState { oldState ->
            oldState.copy(
                isDataLoading = true
            )
        }
        // On success, isNetworkingModeDisabled is the AND of the caller's flag and isInBradeVia:
        // for example, flag true with isInBradeVia false gives false. The lambda form of
        // updateState builds on the state as it is when the callback runs, so fields not listed
        // here keep their current values.
        useCaseExecutor.execute(
            useCase = getAdvancedSettingsUseCase,
            onSuccess = { advancedSettings ->
                val presentationModel: AdvancedSettingsPresentationModel =
                    advancedSettingsDomainToPresentationMapper.toPresentation(advancedSettings)
                updateState { lastState ->
                    lastState.copy(
                        isDataLoading = false,
                        ipReservations = presentationModel.ipReservations,
                        networkingMode = presentationModel.networkingMode,
                        isNetworkingModeDisabled = shouldDisableNetworkingMode && presentationModel.isInBradeVia,
                        // Falls back to no subnet when none is reported
                        subnet = presentationModel.subnet ?: Subnet.NoSubnet,
                        primaryDns = presentationModel.primaryDns,
                        secondaryDns = presentationModel.secondaryDns,
                        isInBradeVia = presentationModel.isInBradeVia,
                        isUniversalPlugAndPlayEnabled = presentationModel.isUniversalPlugAndPlayEnabled
                    )
                }
            },
            onError = { exception ->
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
            }
        )
    }

    /**
     * The switch value is written to state only after the use case succeeds, so on failure
     * isUniversalPlugAndPlayEnabled keeps its old value and only the mapped error is emitted.
     */
    fun onUniversalPlugAndPlayToggled(isEnabled: Boolean) {
        useCaseExecutor.execute(
            useCase = toggleUPnPConfigurationUseCase,
            value = isEnabled,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(
                        isUniversalPlugAndPlayEnabled = isEnabled
                    )
                }
            },
            onError = { domainException -> notifyError(generalDomainToPresentationExceptionMapper.toPresentation(domainException)) }
        )
    }

    /**
     * Rows open their screen only in router mode; the UPnP switch is applied only in router mode
     * and only when it differs from the shown setting, since rendering the switch also reports it.
     */
    fun onViewEvent(event: AdvancedSettingsViewEvent) {
        when (event) {
            AdvancedSettingsViewEvent.OnIpReservations -> navigateIfEnabled(AdvancedSettingsDestinationEvent.AdvancedSettingsEventOne.INSTANCE)
            // Unlike the other rows, the network mode screen opens whatever the value of
            // isInBradeVia.
            AdvancedSettingsViewEvent.OnNetworkMode -> navigate(AdvancedSettingsDestinationEvent.AdvancedSettingsEventTwo.INSTANCE)
            AdvancedSettingsViewEvent.OnSubnet -> navigateIfEnabled(AdvancedSettingsDestinationEvent.AdvancedSettingsEventThree.INSTANCE)
            AdvancedSettingsViewEvent.OnDns -> navigateIfEnabled(AdvancedSettingsDestinationEvent.AdvancedSettingsEventFour.INSTANCE)
            is AdvancedSettingsViewEvent.OnUniversalPlugAndPlaySwitched -> {
                val state = currentViewState()
                // Example: with isInBradeVia true and a stored value of false, a switch report of
                // true runs the toggle, while a report of false sends nothing.
                if (state.isInBradeVia && event.isChecked != state.isUniversalPlugAndPlayEnabled) {
                    onUniversalPlugAndPlayToggled(event.isChecked)
                }
            }
            AdvancedSettingsViewEvent.OnUniversalPlugAndPlayMoreLearnInformation ->
                if (!currentViewState().isInBradeVia) notify(AdvancedSettingsEvent.BradeViaDisabled)
        }
    }

    /**
     * Starts from the state type's defaults; loaded values arrive only through
     * fetchAdvancedSettings.
     */
    override fun initialState(): AdvancedSettingsViewState = AdvancedSettingsViewState()

}
