/*
 * Drives a Wi-Fi set-up screen in three ways: it looks up an existing gateway network by name to
 * fill the state, sends a chosen name and key to primary-network set-up, and migrates an existing
 * gateway. onNextAction and goToCreateNetwork set the shared loading LiveData to false as a
 * request starts and to true when it ends, on success or error. fetchGatewayNetwork only sets it
 * to true after a successful look-up. A set-up result of ExistingGateway chains straight into the
 * same migration use case that goToCreateNetwork runs.
 */
package com.galdenix.node.onboarding.presentation.wanipwifisetup

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import androidx.lifecycle.MutableLiveData
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkEvent
import com.galdenix.wifi.domain.defaultnetwork.SetupPrimaryNetworkUseCase
import com.galdenix.wifi.domain.welrivan.usecase.GetExistingGatewayNetworkUseCase
import com.galdenix.wifi.domain.welrivan.usecase.MigrateExistingGatewayUseCase
import defaultnetwork.SetupDefaultNetworkStateDomainModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ErrorLogger
import app.common.navigation.GlobalPresentationDestination as AppDestination
import app.wifi.model2.SetupWifiRequestDomainModel
import wifisetupmapper.WifiAvailabilityMapper
import wifisetupnavigation.MigrationDestination
import wifisetupstate.WifiSetupState

class WanIpWifiSetupViewModel(
    private val migrateExistingGatewayUseCase: MigrateExistingGatewayUseCase,
    private val getExistingGatewayNetworkUseCase: GetExistingGatewayNetworkUseCase,
    private val wifiSetupDomainToPresentationMapper: WifiAvailabilityMapper,
    private val setupPrimaryNetworkUseCase: SetupPrimaryNetworkUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = WifiSetupState()

    /**
     * The flag starts at false. loading exposes this same instance, typed as MutableLiveData, so
     * anyone holding loading can also write to it.
     */
    private val mutableLoading = MutableLiveData<Boolean>().also {
        it.value = false
    }
    val loading: MutableLiveData<Boolean> = mutableLoading

    /**
     * The name and key travel together as one SetupWifiRequestDomainModel. Results other than the
     * four listed below match no branch and do nothing beyond setting loading. Any failure goes to
     * notifyError.
     */
    fun onNextAction(wifiName: String, encryptionKey: String) {
        setLoading(false)
        useCaseExecutor.execute(
            setupPrimaryNetworkUseCase,
            SetupWifiRequestDomainModel(
                wifiName,
                encryptionKey
            ),
            {
                // Every success sets loading to true before branching. Because of that, the
                // ExistingGateway branch has to set it back to false itself when it starts the
                // second request.
                setLoading(true)
                when (it) {
                    SetupDefaultNetworkStateDomainModel.Completed -> {
                        navigate(AppDestination.NetworkDestination)
                    }

                    SetupDefaultNetworkStateDomainModel.Warning -> {
                        notify(SetupDefaultNetworkEvent.Warning)
                    }

                    SetupDefaultNetworkStateDomainModel.Conflict -> {
                        notify(SetupDefaultNetworkEvent.Conflict)
                    }

                    // ExistingGateway does not end the flow here. Navigation waits for the
                    // migration to succeed, and a migration failure is reported through
                    // notifyError.
                    SetupDefaultNetworkStateDomainModel.ExistingGateway -> {
                        setLoading(false)
                        useCaseExecutor.execute(
                            migrateExistingGatewayUseCase,
                            {
                                setLoading(true)
                                navigate(MigrationDestination)
                            },
                            { throwable ->
                                notifyError(throwable)
                                // On a migration failure, the error is reported first and loading
                                // is set afterwards, the reverse of the outer error handler's
                                // order.
                                setLoading(true)
                            })
                    }

                }
            },
            {
                setLoading(true)
                notifyError(it)
            })
    }

    fun fetchGatewayNetwork(ssid: String) {
        // An empty ssid skips the look-up entirely, so neither the state nor loading changes.
        if (ssid.isNotEmpty()) {
            useCaseExecutor.execute(getExistingGatewayNetworkUseCase,
                ssid,
                { gatewayNetwork ->
                    val wifiInformationState = wifiSetupDomainToPresentationMapper.toPresentation(gatewayNetwork)
                    // The whole state is replaced by one built from the mapped network alone.
                    // Nothing from the previous state is carried over.
                    updateState {
                        WifiSetupState(
                            wifiInformationState
                        )
                    }
                    setLoading(true)
                },
                {
                    // A failed look-up is only reported; the state and loading stay as they were.
                    notifyError(it)
                })
        }
    }

    /**
     * Next on the screen (WanIpWifiSetupFragment calls it with the picked network's name). The screen opens only for
     * the network of the gateway that the claim check found in the cloud, so the set-up is the existing gateway's: its
     * account is migrated, as [onNextAction] does when the set-up answers ExistingGateway. The migration names the
     * gateway by the claim check's look-up, not by [ssid].
     */
    fun goToCreateNetwork(ssid: String) {
        // Unlike onNextAction, this starts the migration directly, with no primary-network set-up
        // first.
        setLoading(false)
        useCaseExecutor.execute(
            migrateExistingGatewayUseCase,
            {
                setLoading(true)
                navigate(MigrationDestination)
            },
            { throwable ->
                notifyError(throwable)
                setLoading(true)
            })
    }

    /**
     * All the handlers above write through this method. LiveData's value setter must run on the
     * main thread and throws otherwise.
     */
    fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }
}
