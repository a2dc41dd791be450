/*
 * Drives the cellular backup settings screen. On fragment creation it loads the backup settings
 * through the use case executor and maps them into AdaptLteNetworkSettingsViewState. Deleting
 * takes two steps: a click only emits a command so the fragment can confirm, and only the
 * confirmed action runs the delete use case and returns home. Adding first fetches node
 * capabilities, maps them to a backup state, and then either navigates to the matching setup
 * screen or stays put. Every use case failure is routed to notifyError.
 */
package com.galdenix.residential.presentation.elritia

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mostactive.destination.AdaptLteNodeRouterPresentation as LteDeviceSelectionDestination
import app.mostactive.destination.AdaptLteNodeGatewayPresentation as LteNodeSelectionDestination
import app.mostactive.destination.AddCellularBackupPresentation
import app.mostactive.destination.BuyAonOrSetupPodsPresentation
import app.tracing.Logger2
import altanor.BackupEnabledMapper
import altanor.LteNetworkBackupStateMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.DeleteLteBackupUseCase
import com.galdenix.wifi.domain.lte.usecase.GetElriTiaUseCase
import com.galdenix.wifi.domain.lte.usecase.GetModifyLteNodesCapabilitiesUseCase
import kotlinx.coroutines.CoroutineScope
import app.viewstate4.AdaptLteNetworkSettingsViewState
import lte.ElriTiaPresentationModel
import lte.ModifyLteNodesCapabilityPresentationModel
import ltebackup.LteBackupDeviceRequired
import ltebackup.LteBackupLoading
import ltebackup.LteBackupMaxReached
import ltebackup.LteBackupNoNodes
import ltebackup.LteBackupNodeMismatch
import ltebackup.LteBackupNodeRequired
import ltebackup.LteBackupNotEnabled
import ltebackup.LteBackupNotSupported
import ltebackup.LteBackupReady
import ltebackup.LteBackupUnknown
import app.common.navigation.GlobalPresentationDestination as GlobalDestination

class AdaptLteNetworkSettingsViewModel(
    private val getElriTiaUseCase: GetElriTiaUseCase,
    private val deleteLteBackupUseCase: DeleteLteBackupUseCase,
    private val getModifyLteNodesCapabilitiesUseCase: GetModifyLteNodesCapabilitiesUseCase,
    private val elriTiaDomainToPresentationMapper: LteNetworkBackupStateMapper,
    private val modifyLteNodesCapabilityDomainToPresentationMapper: BackupEnabledMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Every updateState cast to AdaptLteNetworkSettingsViewState in this class depends on this
     * being the starting state.
     */
    override fun initialState(): ViewState {
        return AdaptLteNetworkSettingsViewState()
    }

    /**
     * A null result leaves the state unchanged. A non-null one replaces only lteNetworkSettings,
     * and copy keeps the other fields of the previous state.
     */
    override fun onFragmentCreate() {
        getUseCaseExecutor().execute(
            useCase = getElriTiaUseCase,
            onSuccess = {
                it?.let { model ->
                    updateState { lastState ->
                        (lastState as AdaptLteNetworkSettingsViewState).copy(
                            lteNetworkSettings = elriTiaDomainToPresentationMapper.toPresentation(
                                model
                            )
                        )
                    }
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * The delete row asks for confirmation first: the fragment opens its dialog on this command.
     */
    fun onDeleteCellularBackupClicked() {
        notify(ElriTiaAction.SaveAction.INSTANCE)
    }

    fun onAddCellularBackupAction() {
        getUseCaseExecutor().execute(
            getModifyLteNodesCapabilitiesUseCase,
            {
                // Only the mapped lteBackupState decides the route. No support or no nodes leads
                // to BuyAonOrSetupPodsPresentation. A required node or device leads to
                // LteNodeSelectionDestination or LteDeviceSelectionDestination. A ready state
                // opens the add flow.
                when (modifyLteNodesCapabilityDomainToPresentationMapper.toPresentation(
                    it
                ).lteBackupState) {
                    is LteBackupNotSupported,
                    LteBackupNoNodes -> navigate(BuyAonOrSetupPodsPresentation)
                    is LteBackupNodeRequired -> navigate(LteNodeSelectionDestination)
                    is LteBackupDeviceRequired -> navigate(LteDeviceSelectionDestination)
                    is LteBackupReady -> navigate(AddCellularBackupPresentation)
                    is LteBackupMaxReached,
                    LteBackupNodeMismatch,
                    LteBackupNotEnabled,
                    LteBackupLoading -> {
                        //Do nothing
                    }
                    // The max reached, mismatch, not enabled, loading and unknown states all leave
                    // the user on this screen with no navigation and no error.
                    LteBackupUnknown -> Unit
                }
            },
            ::notifyError
        )

    }

    fun onDeleteCellularBackupConfirmedAction() {
        getUseCaseExecutor().execute(
            deleteLteBackupUseCase,
            {
                // Navigation home happens only after the delete succeeds; on failure the user
                // stays here and notifyError reports it.
                navigate(GlobalDestination.HomeDestination)
            },
            ::notifyError
        )
    }
}
