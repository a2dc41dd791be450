/*
 * Loads the ElriTia settings each time the fragment resumes and writes their mapped presentation
 * form into the screen state. It also handles removing the LTE backup in two steps. The
 * confirmation action only notifies the screen, and the delete runs when the screen calls
 * onConfirmDeleteCellularBackupAction. On success that delete navigates to the account
 * destination. Errors from either use case go to notifyError.
 */
package com.galdenix.residential.presentation.elritia

import app.valranor.contract.ErrorState
import altanor.LteNetworkBackupStateMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.DeleteLteBackupUseCase
import com.galdenix.wifi.domain.lte.usecase.GetElriTiaUseCase
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import network.domain.ElriTiaDomainModel
import ltesettingsstate.ElriTiaState
import app.common.navigation.GlobalPresentationDestination
import app.tracing.Logger2

/**
 * elriTiaDomainToPresentationMapper is internal because AccessPointNameUpdate reads it through
 * this view model.
 */
class ElriTiaViewModel(
    private val getElriTiaUseCase: GetElriTiaUseCase,
    private val deleteLteBackupUseCase: DeleteLteBackupUseCase,
    internal val elriTiaDomainToPresentationMapper: LteNetworkBackupStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Asks the screen to confirm the removal (the fragment opens its delete dialog on SaveAction).
     */
    fun onConfirmLteBackupRemovalAction() {
        notify(ElriTiaAction.SaveAction.INSTANCE)
    }

    fun onConfirmDeleteCellularBackupAction() {
        useCaseExecutor.execute(deleteLteBackupUseCase, onSuccess = {
            navigate(GlobalPresentationDestination.AccountDestination)
        }, onError = { error ->
            notifyError(error)
        })
    }

    override fun onFragmentResume() {
        // A null model leaves the state untouched, while a non-null one is mapped and stored
        // through updateAccessPointName.
        useCaseExecutor.execute(getElriTiaUseCase, onSuccess = { model ->
            model?.let(::updateAccessPointName)
        }, onError = { error ->
            notifyError(error)
        })
    }

    /**
     * Must stay an ElriTiaState, because updateAccessPointName casts the current state to that
     * type.
     */
    override fun initialState(): ViewState = ElriTiaState()

    private fun updateAccessPointName(settingsDomainModel: ElriTiaDomainModel) {
        // The cast assumes the state is still an ElriTiaState, and any other ViewState here would
        // throw ClassCastException.
        updateState { AccessPointNameUpdate(this, settingsDomainModel)(it as ElriTiaState) }
    }
}
