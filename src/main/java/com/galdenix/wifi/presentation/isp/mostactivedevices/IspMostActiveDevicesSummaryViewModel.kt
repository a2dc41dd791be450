/*
 * Shows a summary of the devices that used the most ISP data, plus a basic-mode flag, in a single
 * view state. A chosen usage period is mapped to its domain form and passed to the usage use case,
 * and the result is mapped back into presentation form. Separately, each resume reloads the
 * basic-mode flag. Both results update the state by copying the last state, so neither overwrites
 * the field the other sets.
 */
package com.galdenix.wifi.presentation.isp.mostactivedevices

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.isp.usecase.GetIspDeviceDataUsagesUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import isp.IspMostActiveDevicesSummaryViewState as IspMostActiveDevicesSummary
import kotlinx.coroutines.CoroutineScope
import presentation.mapper.DeviceUsageReportDomainToPresentationMapper
import presentation.mapper.PresentationEnumToDomainMapper
import app.networkusage.SolmeLioUsagePeriodPresentation
import app.networkusage.MostActiveDevicesPresentationModel
import app.domain.repository.CancellableTask
import app.tracing.Logger2 as Logger

/**
 * The base class supplies the start, updateState and notifyError helpers used here, and both
 * requests report failures through notifyError.
 */
class IspMostActiveDevicesSummaryViewModel(
    private val getIspDeviceDataUsagesUseCase: GetIspDeviceDataUsagesUseCase,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val solmeLioUsagePeriodPresentationToDomainMapper: PresentationEnumToDomainMapper,
    private val ispMostActiveDevicesDomainToPresentationMapper: DeviceUsageReportDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<IspMostActiveDevicesSummary, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    // Pending data usage request, cancelled when the fragment view is destroyed
    private var ongoingRequest: CancellableTask? = null

    /**
     * Inside the with block, `this` is the mapped domain period, not the view model, so `value =
     * this` hands the domain period to the use case.
     */
    fun fetchDeviceDataUsagesSummary(solmeLioUsagePeriodPresentationModel: SolmeLioUsagePeriodPresentation) = with(
        solmeLioUsagePeriodPresentationToDomainMapper.toDomain(
            solmeLioUsagePeriodPresentationModel
        )
    ) {
        // Only the latest request is tracked; calling this again cancels the earlier one before
        // starting the new request.
        ongoingRequest?.cancel()
        // The task returned by start is what onFragmentDestroyView and the next call to this
        // method cancel.
        ongoingRequest = start(
            useCase = getIspDeviceDataUsagesUseCase,
            value = this,
            onSuccess = { domainModel ->
                val deviceUsages: MostActiveDevicesPresentationModel =
                    ispMostActiveDevicesDomainToPresentationMapper.toPresentation(domainModel)
                updateState { lastState ->
                    (lastState as IspMostActiveDevicesSummary).copy(deviceUsages = deviceUsages)
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Until each request succeeds, deviceUsages and isBasicMode keep whatever defaults the state's
     * constructor gives them.
     */
    override fun initialState(): IspMostActiveDevicesSummary = IspMostActiveDevicesSummary()

    /**
     * Only the usage request is cancelled here. The basic-mode request started on resume is not
     * stored, so it is not cancelled.
     */
    override fun onFragmentDestroyView() {
        ongoingRequest?.cancel()
    }

    /**
     * This runs again on every resume, so the basic-mode flag is refreshed each time the screen
     * comes back.
     */
    override fun onFragmentResume() {
        start(
            useCase = getIsBasicModeUseCase,
            onSuccess = { isBasicMode ->
                updateState { lastState ->
                    (lastState as IspMostActiveDevicesSummary).copy(isBasicMode = isBasicMode)
                }
            },
            onError = ::notifyError
        )
    }
}
