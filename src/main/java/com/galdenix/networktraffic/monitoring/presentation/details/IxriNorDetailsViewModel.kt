/*
 * Drives a network traffic monitoring details screen. For a chosen device filter it loads the
 * domain details and maps them into categories, counts and the network awareness enablement state.
 * Awareness can also be switched off, or switched on unconditionally, through the shared use case
 * executor, and the enablement state reflects progress, result or failure. Every state update
 * casts the current state to the details view state, and initialState creates that type.
 */
package com.galdenix.networktraffic.monitoring.presentation.details

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.monitoring.domain.details.usecase.GetIxriNorDetailsUseCase
import com.galdenix.networktraffic.monitoring.domain.details.usecase.PrioritizeMonitoringClassificationUseCase
import com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.DisableNetworkMonitoringAwarenessUseCase
import com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCase
import com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.EnableNetworkAwarenessUnconditionallyUseCase
import networktraffic.monitoring.mapper.ClassificationPresentationMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import monitoring.IxriNorDetailsDomainModel as MonitoringPriorityDetails
import monitoring.presentation.MonitoringDetailsDomainToPresentationMapper
import monitoring.presentation.MonitoringStateToDomainMapper
import monitoring.presentation.NetworkAwarenessStatePresentationMapper
import app.valvador.filter.DeviceFilter
import network.traffic.IxriNorDetailsViewState as NetworkTrafficMonitoringDetailsViewState
import app.domain.repository.CancellableTask
import app.valranor.contract.ViewState

class IxriNorDetailsViewModel(
    private val getIxriNorDetailsUseCase: GetIxriNorDetailsUseCase,
    private val monitoringDetailsCategoryDomainToPresentationMapper: MonitoringDetailsDomainToPresentationMapper,
    prioritizeMonitoringClassificationUseCase: PrioritizeMonitoringClassificationUseCase,
    private val disableNetworkAwarenessUseCase: DisableNetworkMonitoringAwarenessUseCase,
    enableNetworkAwarenessIfPrivacyIsDisabledUseCase: EnableNetworkAwarenessIfPrivacyIsDisabledUseCase,
    private val enableNetworkAwarenessUnconditionallyUseCase: EnableNetworkAwarenessUnconditionallyUseCase,
    private val monitoringDurationPresentationToDomainMapper: MonitoringStateToDomainMapper,
    private val ixriNorDetailsToEnablementPresentationResolver: NetworkAwarenessStatePresentationMapper,
    ixriNorClassificationPresentationToDomainMapper: ClassificationPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Handle of the most recent fetch: replaced on every fetchMonitoringInformation call, and
     * cancelled before the next one starts or when the view is destroyed; enable and disable calls
     * are not held here.
     */
    private var currentJob: CancellableTask? = null

    /**
     * Each call rebuilds monitoringEnablementState from all three flags, and any flag left out resets to
     * false instead of keeping its previous value.
     */
    private fun updateIxriNorEnablementState(
        isNetworkAwarenessEnabled: Boolean = false,
        isUpdatingNetworkAwarenessEnablementState: Boolean = false,
        isError: Boolean = false,
    ) =
        updateState {
            (it as NetworkTrafficMonitoringDetailsViewState).copy(
                monitoringEnablementState = ixriNorDetailsToEnablementPresentationResolver.toPresentation(
                    NetworkAwarenessStatePresentationMapper.MapperInput(
                        isNetworkAwarenessEnabled, isUpdatingNetworkAwarenessEnablementState, isError
                    )
                )
            )
        }

    /**
     * Replaces the category list and both counts from one domain result and leaves the enablement
     * state untouched; for example, three categories and five devices give counts of 3 and 5.
     */
    private fun updateCategories(priorityDetails: MonitoringPriorityDetails) =
        updateState { lastState ->
            lastState as NetworkTrafficMonitoringDetailsViewState
            // categoriesCount is taken from the domain list size, so it always matches the
            // mapped categories; an empty list gives zero.
            lastState.copy(
                categories = priorityDetails.categories.map { category ->
                    monitoringDetailsCategoryDomainToPresentationMapper.toPresentation(category)
                },
                categoriesCount = priorityDetails.categories.size,
                devicesCount = priorityDetails.numberOfDevices
            )
        }

    /**
     * Maps the filter to its domain form before loading. On success the enablement flag comes from
     * the result's isEnabled before the categories are updated; on failure the error flag is set,
     * lists and counts are cleared and the error goes to notifyError.
     */
    fun fetchMonitoringInformation(duration: DeviceFilter) {
        // Cancels the previous fetch first, so only the latest request is tracked.
        currentJob?.cancel()
        // Shows progress; because omitted flags default to false, this also clears any earlier
        // error and enabled flag until the result arrives.
        updateIxriNorEnablementState(isUpdatingNetworkAwarenessEnablementState = true)
        currentJob = start(
            getIxriNorDetailsUseCase,
            monitoringDurationPresentationToDomainMapper.toDomain(duration),
            onSuccess = {
                updateIxriNorEnablementState(isNetworkAwarenessEnabled = it.isEnabled)
                updateCategories(it)
            },
            onError = {
                updateIxriNorEnablementState(isError = true)
                updateState {
                    // Empties the categories and zeroes both counts, so no data from an earlier
                    // filter stays on screen.
                    it as NetworkTrafficMonitoringDetailsViewState
                    it.copy(
                        categories = listOf(),
                        categoriesCount = 0,
                        devicesCount = 0
                    )
                }
                notifyError(it)
            }
        )
    }

    /**
     * No progress state is shown here. Success marks awareness disabled, while failure marks it
     * enabled again and reports the error.
     */
    fun disableNetworkAwareness() {
        useCaseExecutor.execute(
            disableNetworkAwarenessUseCase,
            onSuccess = { updateIxriNorEnablementState(isNetworkAwarenessEnabled = false) },
            onError = {
                updateIxriNorEnablementState(isNetworkAwarenessEnabled = true)
                notifyError(it)
            }
        )
    }

    /**
     * Shows progress before the call starts; on failure only the error flag is set, and
     * notifyError is not called.
     */
    fun enableNetworkAwarenessUnconditionally() {
        updateIxriNorEnablementState(isUpdatingNetworkAwarenessEnablementState = true)
        useCaseExecutor.execute(
            enableNetworkAwarenessUnconditionallyUseCase,
            onSuccess = { updateIxriNorEnablementState(isNetworkAwarenessEnabled = true) },
            onError = { updateIxriNorEnablementState(isError = true) }
        )
    }

    override fun initialState(): ViewState {
        return NetworkTrafficMonitoringDetailsViewState()
    }

    /**
     * Cancels the pending fetch when the view is torn down; currentJob keeps the cancelled handle
     * until the next fetch replaces it.
     */
    override fun onFragmentDestroyView() {
        currentJob?.cancel()
    }
}
