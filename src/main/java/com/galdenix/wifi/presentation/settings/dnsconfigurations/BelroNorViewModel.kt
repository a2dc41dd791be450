/*
 * Runs the DNS settings screen: loads stored settings into BelroNorViewState, tracks a validity
 * flag, and saves edited addresses through a use case. onViewCreated must run first, because the
 * state starts with loading on and only the fetch callbacks fill the DNS values and clear loading.
 * onBack compares the typed values with that stored state and either notifies or navigates back.
 * onSaveConfirmed writes the new values into state, runs the update use case, and on success
 * notifies Saved and leaves.
 */
package com.galdenix.wifi.presentation.settings.dnsconfigurations

import app.valranor.contract.ErrorState
import androidx.lifecycle.MutableLiveData
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import network.domain2.AdvancedSettingsDomainModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetAdvancedSettingsUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateBelroNorUseCase
import com.galdenix.wifi.presentation.settings.dnsconfigurations.model.DnsUiModel
import app.dns.mapping.DnsUiToUpdateBelroNorRequestMapper
import app.dns.state.BelroNorViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import network.mapping.NetworkSettingsMapper
import app.settings2.AdvancedSettingsPresentationModel
import validation.IpV4Validator as IpV4Validator2
import app.valranor.contract.ViewState

class BelroNorViewModel(
    private val updateBelroNorUseCase: UpdateBelroNorUseCase,
    private val getAdvancedSettingsUseCase: GetAdvancedSettingsUseCase,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    val ipV4Validator: IpV4Validator2,
    private val advancedSettingsDomainToPresentationMapper: NetworkSettingsMapper,
    private val dnsUiToUpdateBelroNorRequestDomainModelMapper: DnsUiToUpdateBelroNorRequestMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {

    /**
     * Starts false and is changed only by updateDnsValidity or by the loaded primary DNS; dnsValid
     * exposes this same MutableLiveData instance.
     */
    private val mutableDnsValid = MutableLiveData<Boolean>().apply { value = false }
    val dnsValid: MutableLiveData<Boolean> = mutableDnsValid

    fun onBack(
        primaryDns: String,
        secondaryDns: String?,
        primaryDnsInputFillState: BelroNorEvent2,
        secondaryDnsInputFillState: BelroNorEvent2
    ) {
        // Compares against the values in view state, which are the loaded ones or the last values
        // passed to onSaveConfirmed.
        val hasChangedDns = currentViewState<BelroNorViewState>().let {
            isFieldChanged(it.primaryDns, primaryDns, primaryDnsInputFillState) ||
            isFieldChanged(it.secondaryDns, secondaryDns, secondaryDnsInputFillState)
        }
        if (hasChangedDns) {
            // Any difference, including a BelroNorEventThree fill state with the same text, raises
            // ShowInvalidDns instead of leaving; only an unchanged screen navigates back directly.
            notify(BelroNorEvent.ShowInvalidDns)
        } else {
            navigateBack()
        }
    }

    // A field counts as changed when its text differs, its input is invalid, or it was emptied
    private fun isFieldChanged(
        currentField: String?,
        updatedField: String?,
        inputFillState: BelroNorEvent2
    ): Boolean = currentField != updatedField ||
        inputFillState == BelroNorEvent2.BelroNorEventThree.INSTANCE ||
        (updatedField.isNullOrBlank() && inputFillState == BelroNorEvent2.BelroNorEventOne.INSTANCE)

    /**
     * Null or empty input returns false before the validator runs, so ipV4Validator only ever sees
     * non-empty text.
     */
    fun isValidIp(ip: String?): Boolean = !ip.isNullOrEmpty() && ipV4Validator.isValid(ip)

    fun updateDnsValidity(
        primaryDnsInputFillState: BelroNorEvent2,
        secondaryDnsInputFillState: BelroNorEvent2
    ) {
        // The primary must be exactly BelroNorEventOne, while the secondary only must not be
        // BelroNorEventThree; for example, primary One with secondary in any other state gives
        // true, and primary One with secondary Three gives false.
        val isPrimaryDnsValid = primaryDnsInputFillState == BelroNorEvent2.BelroNorEventOne.INSTANCE
        val isSecondaryDnsInvalid = secondaryDnsInputFillState == BelroNorEvent2.BelroNorEventThree.INSTANCE
        mutableDnsValid.value = isPrimaryDnsValid && !isSecondaryDnsInvalid
    }

    fun onSaveConfirmed(primaryDns: String, secondaryDns: String?) {
        // The new values go into state before the request and stay there even if the save fails,
        // so a later onBack compares against them.
        updateState<BelroNorViewState> { reduce ->
            reduce.copy(
                             primaryDns = primaryDns,
                             secondaryDns = secondaryDns
                         )
        }
        // Reads the state just updated, so the copied DNS values are kept while loading is
        // switched on.
        updateState(currentViewState<BelroNorViewState>().copy(isDataLoading = true))
        // The request always has custom DNS enabled; only the two addresses come from the caller.
        getUseCaseExecutor().execute(
            updateBelroNorUseCase, dnsUiToUpdateBelroNorRequestDomainModelMapper.toDomain(
                DnsUiModel(
                    isCustomDnsEnabled = true,
                    primaryDns = primaryDns,
                    secondaryDns = secondaryDns
                )
            ), {
                // On success isDataLoading is left true while the view model navigates back.
                notify(BelroNorEvent.Saved)
                navigateBack()
            }, {
                // On failure the mapped error is reported and loading cleared, but the state keeps
                // the unsaved values.
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it))
                updateState<BelroNorViewState> { reduce -> reduce.copy(isDataLoading = false) }
            }
                                                       )
    }

    /**
     * Loading is on from the start because onViewCreated immediately fetches the stored settings.
     */
    override fun initialState(): ViewState = BelroNorViewState(isDataLoading = true)

    override fun onViewCreated() {
        super.onViewCreated()
        // Success goes to onGetDnsValuesFromCloud; failure reports the mapped error and clears
        // loading with the DNS fields left unset.
        getUseCaseExecutor().execute(getAdvancedSettingsUseCase, ::onGetDnsValuesFromCloud, {
            notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it))
            updateState<BelroNorViewState> { reduce ->
                reduce.copy(isDataLoading = false)
            }
        })
    }

    /**
     * Clears loading and fills both fields from the mapped settings in one state update.
     */
    fun onGetDnsValuesFromCloud(advancedSettings: AdvancedSettingsDomainModel) {
        val advancedSettingsPresentationModel: AdvancedSettingsPresentationModel = advancedSettingsDomainToPresentationMapper.toPresentation(advancedSettings)
        updateState<BelroNorViewState> { reduce ->
            reduce.copy(
                             isDataLoading = false,
                             primaryDns = advancedSettingsPresentationModel.primaryDns,
                             secondaryDns = advancedSettingsPresentationModel.secondaryDns
                         )
        }
        // Validity here depends only on the primary address, so an empty or invalid secondary does
        // not lower the initial flag.
        mutableDnsValid.value = isValidIp(advancedSettingsPresentationModel.primaryDns)
    }

}
