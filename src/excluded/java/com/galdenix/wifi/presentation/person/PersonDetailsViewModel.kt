/*
 * Sets up the view model for the person details screen on top of BaseViewModel, which receives the
 * use case executor provider, the logger and the domain-to-presentation exception mapper. It
 * starts from a default PersonDetailsViewState and defines no data loading or state changes of its
 * own.
 */
package com.galdenix.wifi.presentation.person

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCase
import devicestate.PersonDetailsViewState
import kotlinx.coroutines.CoroutineScope
import person.device.presentation.DeviceOwnerMapper
import person.device.presentation.PersonProfileMapper
import person.device.presentation.PersonSummaryMapper
import time.TimeProvider

class PersonDetailsViewModel(
    userCaseExecutorProvider: @JvmSuppressWildcards (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    getPersonUseCase: GetPersonUseCase,
    getDeviceOwnerDetailsUseCase: GetDeviceOwnerDetailsUseCase,
    clearDeviceOwnerTimeoutUseCase: ClearDeviceOwnerTimeoutUseCase,
    startDeviceOwnerTimeoutUseCase: StartDeviceOwnerTimeoutUseCase,
    timeProvider: TimeProvider,
    deviceOwnerContextPresentationToDomainMapper: DeviceOwnerMapper,
    personDomainToPersonItemPresentationMapper: PersonSummaryMapper,
    personDetailsHeaderMapper: PersonProfileMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    userCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Each call builds a fresh PersonDetailsViewState with its default values.
     */
    override fun initialState(): ViewState = PersonDetailsViewState()

    /**
     * Returns Unit, so tearing down the fragment's view triggers no cleanup from this class.
     */
    override fun onFragmentDestroyView() = Unit
}
