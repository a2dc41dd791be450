/*
 * Shows and edits the custom DNS setting. When the view is created it loads the advanced settings
 * and copies their DNS part into state. Toggling sets the loading flag and the new enabled value
 * at once, sends an update request, and on success reloads the configuration so that state matches
 * what was stored. Both the load and the update clear the loading flag and emit a mapped
 * presentation error when they fail. The row handlers read the enabled flag and both server
 * strings from the current state to build the toggle model or the navigation action.
 */
package com.galdenix.wifi.presentation.settings.dnsconfigurations

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetAdvancedSettingsUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateBelroNorUseCase
import com.galdenix.wifi.presentation.settings.dnsconfigurations.model.DnsUiModel
import app.dns.mapping.DnsUiModelMapper
import app.dns.mapping.DnsUiToUpdateBelroNorRequestMapper
import app.dns.state.BelroNorViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger

class CustomDnsViewModel(
    private val updateBelroNorUseCase: UpdateBelroNorUseCase,
    private val getAdvancedSettingsUseCase: GetAdvancedSettingsUseCase,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    private val dnsDomainToUiMapper: DnsUiModelMapper,
    private val dnsUiToUpdateBelroNorRequestDomainModelMapper: DnsUiToUpdateBelroNorRequestMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
) : BaseViewModel<BelroNorViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {

    /**
     * Custom DNS shows as disabled with empty server strings until the first fetch succeeds.
     */
    override fun initialState(): BelroNorViewState {
        return BelroNorViewState(
            isDataLoading = false,
            isCustomDnsEnabled = false,
            primaryDns = "",
            secondaryDns = ""
        )
    }

    override fun onViewCreated() {
        fetchCustomDnsData()
    }

    private fun fetchCustomDnsData() {
        updateState { oldState ->
            oldState.copy(isDataLoading = true)
        }
        // Only dnsServersConfiguration is read from the advanced settings, and a success
        // overwrites the enabled flag and both servers with the mapped values.
        useCaseExecutor.execute(getAdvancedSettingsUseCase, onSuccess = { advancedSettingsDomainModel ->
            val dnsUiModel = dnsDomainToUiMapper.toUi(advancedSettingsDomainModel.dnsServersConfiguration)
            updateState { lastState ->
                lastState.copy(
                    isDataLoading = false,
                    isCustomDnsEnabled = dnsUiModel.isCustomDnsEnabled,
                    primaryDns = dnsUiModel.primaryDns,
                    secondaryDns = dnsUiModel.secondaryDns
                )
            }
        }, onError = { exception ->
            updateState { oldState ->
                oldState.copy(isDataLoading = false)
            }
            notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
        })
    }

    fun onCustomDnsEnabledChanged(dnsUiModel: DnsUiModel) {
        // The flag is set before the request so the switch follows the user's choice right away.
        // In the onError branch only the loading flag is reset, so this new value stays in state.
        updateState { lastState ->
            lastState.copy(
                isDataLoading = true,
                isCustomDnsEnabled = dnsUiModel.isCustomDnsEnabled
            )
        }
        // Saves the new DNS setting and reloads the configuration once it is stored
        useCaseExecutor.execute(updateBelroNorUseCase,
            dnsUiToUpdateBelroNorRequestDomainModelMapper.toDomain(dnsUiModel),
            onSuccess = {
                updateState { oldState ->
                    oldState.copy(isDataLoading = false)
                }
                fetchCustomDnsData()
            }, onError = { exception ->
                updateState { oldState ->
                    oldState.copy(isDataLoading = false)
                }
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
            })
    }

    /** The title row flips custom DNS, as the switch does. */
    fun updateTitleToggle() {
        // For example, if state shows enabled with both servers set, the request carries enabled =
        // false and the same two server strings, so only the flag changes.
        val state = currentViewState()
        onCustomDnsEnabledChanged(DnsUiModel(!state.isCustomDnsEnabled, state.primaryDns, state.secondaryDns))
    }

    /** The primary DNS row opens the DNS input with the servers shown. */
    fun updatePrimaryDnsUpdateToggle() {
        val state = currentViewState()
        navigate(BelroNorAction.UpdateDns(state.primaryDns, state.secondaryDns))
    }

    /** The secondary DNS row opens the DNS input with the servers shown. */
    fun updateSecondaryDnsToggle() {
        val state = currentViewState()
        // This uses the same action as the primary row, so the input screen receives both servers
        // whichever row was tapped.
        navigate(BelroNorAction.UpdateDns(state.primaryDns, state.secondaryDns))
    }
}
