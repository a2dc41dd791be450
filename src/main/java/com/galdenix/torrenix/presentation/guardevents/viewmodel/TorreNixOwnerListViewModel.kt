/*
 * Loads the owners of security events and keeps them as a list for display. When the fragment view
 * is created, it runs GetSecurityEventOwnersUseCase and converts each returned event with
 * SecurityEventTypeMapper. Before storing the result in eventOwners, it makes sure the
 * UnknownDevice entry is present.
 */
package com.galdenix.torrenix.presentation.guardevents.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCase
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.torrenix.mapper.SecurityEventTypeMapper
import app.meldevex.DevicePersonInfo
import app.torrenix.viewstate.TorreNixOwnerListViewState

class TorreNixOwnerListViewModel(
    private val getSecurityEventOwnersUseCase: GetSecurityEventOwnersUseCase,
    private val securityEventOwnerDomainToPresentationMapper: SecurityEventTypeMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<TorreNixOwnerListViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * The list is empty until the first successful load, so before then there are no owners, not
     * even UnknownDevice.
     */
    override fun initialState(): TorreNixOwnerListViewState {
        return TorreNixOwnerListViewState(
            eventOwners = emptyList()
        )
    }

    override fun onFragmentViewCreated() {
        // Only a success callback is passed here, so a failed load leaves eventOwners as it was;
        // each successful load replaces the whole list rather than appending to it.
        getUseCaseExecutor().execute(getSecurityEventOwnersUseCase, { model ->
            updateState { lastState ->
                lastState.copy(
                    eventOwners = model.securityEvents.map {
                        securityEventOwnerDomainToPresentationMapper.toPresentation(it)
                    }.withAllCategories()
                )
            }
        })
    }

    // Puts the catch-all owner entry first when the list lacks it.
    private fun List<DevicePersonInfo>.withAllCategories(): List<DevicePersonInfo> {
        // Uses equality, so an UnknownDevice anywhere keeps its place. [A, UnknownDevice] comes
        // back as a new list in the same order, while [A, B] becomes [UnknownDevice, A, B] and an
        // empty list becomes [UnknownDevice].
        return if (contains(DevicePersonInfo.UnknownDevice)) {
            toList()
        } else {
            toMutableList().apply {
                add(
                    0,
                    DevicePersonInfo.UnknownDevice
                )
            }
        }
    }

}
