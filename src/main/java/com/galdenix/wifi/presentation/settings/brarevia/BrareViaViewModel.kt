/*
 * Loads the advanced settings when the screen starts, turns their IP reservations into a sorted
 * presentation list held in view state, and sends the add and edit buttons to navigation
 * destinations. The loading flag is raised before the use case runs and cleared on both success
 * and error, so the spinner and the list stay consistent.
 */
package com.galdenix.wifi.presentation.settings.brarevia

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetAdvancedSettingsUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import wifi.portforwarding.mapping.BrareViaDomainToPresentationModelMapper
import app.brarevia.state.BrareViaViewState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.sort.BrareViaSorter

class BrareViaViewModel(
    private val getAdvancedSettingsUseCase: GetAdvancedSettingsUseCase,
    private val brareViaDomainToPresentationModelMapper: BrareViaDomainToPresentationModelMapper,
    private val brareViaSorter: BrareViaSorter,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<BrareViaViewState, BrareViaDialogAction>(
    userCaseExecutorProvider, errorLogger
) {

    /**
     * Starts with no reservations and no loading, so nothing shows until onStart fills the list.
     */
    override fun initialState() = BrareViaViewState(ipReservations = emptyList(), isDataLoading = false)

    override fun onStart() {
        // Raised before the request so the screen shows loading while it runs; both callbacks
        // below clear it again.
        updateState { lastState ->
            lastState.copy(isDataLoading = true)
        }
        // On error only the loading flag changes, so a list loaded earlier stays on screen while
        // the mapped error is reported.
        useCaseExecutor.execute(
            useCase = getAdvancedSettingsUseCase,
            onSuccess = { advancedSettingsDomainModel ->
                // Sort the domain reservations first, then map them for presentation
                val ipReservations = advancedSettingsDomainModel.ipReservations.toList()
                    .let(brareViaSorter::execute)
                    .map(brareViaDomainToPresentationModelMapper::toPresentation)
                updateState { lastState ->
                    lastState.copy(ipReservations = ipReservations, isDataLoading = false)
                }
            },
            onError = { domainException ->
                updateState { lastState -> lastState.copy(isDataLoading = false) }
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(domainException))
            }
        )
    }

    /**
     * The "new reservation" button: first the device to reserve an address for is picked.
     */
    fun navigateToNewBrareVia() {
        navigate(BrareViaNavigation.AddBrareVia)
    }

    /**
     * A reservation row: opens that reservation, keyed by its device's MAC address.
     */
    fun navigateToEditBrareVia(macAddress: String) {
        // The MAC address is passed through unchanged as the key of the reservation to edit.
        navigate(BrareViaNavigation.EditBrareVia(macAddress))
    }
}
