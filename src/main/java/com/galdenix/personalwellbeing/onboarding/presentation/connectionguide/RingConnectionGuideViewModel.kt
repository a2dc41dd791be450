/*
 * Turns each action on the ring connection guide screen into one navigation call. There is no
 * state or use case beyond the NotLoading starting view state. Each button maps to one
 * RingConnectionGuideDestination value, and back is handed to BaseViewModel.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.connectionguide

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.NotLoading.INSTANCE as InitialViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class RingConnectionGuideViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {
    override fun initialState(): ViewState = InitialViewState

    /**
     * RingConnectionGuideDestination is not imported, so it resolves from this package. Each
     * handler sends exactly one of its values through BaseViewModel's navigate.
     */
    fun onBluetoothEnableClicked() = navigate(RingConnectionGuideDestination.EnableBluetooth)

    fun onLocationEnableClicked() = navigate(RingConnectionGuideDestination.EnableLocation)

    fun onPlaceRingClicked() = navigate(RingConnectionGuideDestination.PlaceRing)

    fun onNextClicked() = navigate(RingConnectionGuideDestination.Next)

    fun onNoRingClicked() = navigate(RingConnectionGuideDestination.NoRing)

    /**
     * Back takes no destination value; it goes through navigateBack.
     */
    fun onBackClicked() = navigateBack()
}
