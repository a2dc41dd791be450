/*
 * Loads the details of one device owner, a person or the location, and routes the user to related
 * screens. loadDeviceOwner logs traces, maps the owner to domain form and runs
 * GetDeviceOwnerDetailsUseCase. It then builds a PersonDetailsViewState whose flags decide which
 * cards may appear. The latest load's job is kept so onDestroyView can cancel it, and a missing
 * person ends in a failure notice and navigation home.
 */
package com.galdenix.residential.presentation.persondetails

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.device.domain.OwnerDeviceStatus as DeviceOwnerDetailsDomainModel
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import mapper.PersonToDeviceOwnerSummaryMapper
import device.presentation.DeviceOwnerMapper
import model.DeviceOwnerSummary
import app.common.navigation.NavigationDestination
import app.residential.state.PeopleDestination
import state.PersonDetailsLogFilters
import app.state.PersonDetailsViewState
import app.presentation4.LanmeRixPresentationDestination
import app.tracing.TraceLogger
import app.valranor.contract.ViewState

class PersonDetailsViewModel(
    private val traceLogger: TraceLogger,
    private val getDeviceOwnerDetailsUseCase: GetDeviceOwnerDetailsUseCase,
    private val deviceOwnerContextPresentationToDomainMapper: DeviceOwnerMapper,
    private val personDomainToDeviceOwnerSummaryPresentationMapper: PersonToDeviceOwnerSummaryMapper,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(userCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Holds the handle of the most recent load only, because each loadDeviceOwner call overwrites
     * it, so onDestroyView cancels just that one.
     */
    private var execution: UseCaseExecutor.CancellableJob? = null

    fun loadDeviceOwner(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        traceLogger.logScreen("PersonDetailsScreen")
        // The primary device trace only applies to person owners
        val debugTags = PersonDetailsLogFilters.tags.toMutableList()
        if (deviceOwner !is DataContextPresentationModel.DeviceOwner.Person) {
            // This changes a local copy of PersonDetailsLogFilters.tags, so later calls,
            // including later Person owners, still see the full set.
            debugTags.remove("AssignedPrimaryDevice")
        }
        // A Person owner logs every tag, and any other owner logs all but the first
        // AssignedPrimaryDevice entry, because remove drops only a single occurrence.
        debugTags.forEach {
            traceLogger.logDebug("PersonDetailsScreen", it)
        }
        execution = getUseCaseExecutor().execute(
            useCase = getDeviceOwnerDetailsUseCase,
            value = deviceOwnerContextPresentationToDomainMapper.toDomain(deviceOwner),
            onSuccess = { deviceOwnerDetails ->
                val deviceOwnerSummary = personDomainToDeviceOwnerSummaryPresentationMapper.toPresentation(
                    deviceOwnerDetails
                )
                val hasAssignedDevices = deviceOwnerDetails.devicesCount > 0
                updateState { lastState ->
                    val timeoutUpdate = (lastState as PersonDetailsViewState).personTimeoutUpdate
                    // This when covers every DeviceOwnerSummary case. For example, a Person with 3
                    // devices and an active timeout gives false, while a Location with 2 devices
                    // and hasThisDeviceAssigned false gives true. Unassigned never shows the
                    // timeout.
                    val canDisplayTimeout = when (deviceOwnerSummary) {
                        is DeviceOwnerSummary.Person -> deviceOwnerDetails.devicesCount > 0 && !deviceOwnerSummary.isTimeoutActive
                        DeviceOwnerSummary.Location -> deviceOwnerDetails.devicesCount > 0 && !deviceOwnerDetails.hasThisDeviceAssigned
                        DeviceOwnerSummary.Unassigned -> false
                    }
                    // Unlike the timeout rule, this judges a Person by hasThisDeviceAssigned and
                    // not by an active timeout. Any domain owner other than Person or Location is
                    // excluded even when the feature is on.
                    val canDisplayFreezeCard = deviceOwnerDetails.isFreezeFeatureEnabled && (deviceOwnerDetails is DeviceOwnerDetailsDomainModel.Person || deviceOwnerDetails is DeviceOwnerDetailsDomainModel.Location) && deviceOwnerDetails.devicesCount > 0 && !deviceOwnerDetails.hasThisDeviceAssigned
                    val isAiSecurityEnabled = deviceOwnerDetails.isAiSecurityEnabled
                    // With AI security on but 0 devices, the card stays hidden while
                    // isAiSecurityEnabled is still reported true, so the two flags can differ.
                    val canDisplaySecurityEventsCard = deviceOwnerDetails.isAiSecurityEnabled && hasAssignedDevices
                    // personTimeoutUpdate is the only field copied from the prior state, so a
                    // reload keeps it. The cast above throws if the current state is any other
                    // ViewState type.
                    PersonDetailsViewState(
                        personDetailsHeader = deviceOwnerSummary,
                        personTimeoutUpdate = timeoutUpdate,
                        personHasAssignedDevices = hasAssignedDevices,
                        canDisplayTimeout = canDisplayTimeout,
                        canDisplayFreezeCard = canDisplayFreezeCard,
                        canDisplaySecurityEventsCard = canDisplaySecurityEventsCard,
                        isAiSecurityEnabled = isAiSecurityEnabled
                    )
                }
                traceLogger.logEvent(
                    "PersonDetailsScreen",
                    "DeviceOwnerDetails"
                )
            },
            onError = {
                traceLogger.logEvent(
                    "PersonDetailsScreen",
                    "DeviceOwnerDetails"
                )
                when (it) {
                    is PersonNotFoundDomainException -> {
                        // The failure is reported first and the user is then sent home. Any other
                        // error goes only to notifyError and triggers no navigation.
                        notifyFailure("person.does.not.exist.key", it)
                        navigate(NavigationDestination.HomeDestination)
                    }
                    else -> notifyError(it)
                }
            }
        )
    }

    fun showLanmeRix(setTimeout: Boolean) {
        navigate(
            LanmeRixPresentationDestination(
                setTimeout,
                true
            )
        )
    }

    fun navigateToAdvancedSettings(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        // Both branches build the same destination. The when has no else, so adding a new owner
        // case fails to compile here until it is handled.
        val destination = when (deviceOwner) {
            DataContextPresentationModel.DeviceOwner.Location -> PeopleDestination.OnAdvancedSettingsDestination(deviceOwner)
            is DataContextPresentationModel.DeviceOwner.Person -> PeopleDestination.OnAdvancedSettingsDestination(deviceOwner)
        }
        navigate(destination)
    }

    override fun initialState(): ViewState = PersonDetailsViewState()

    override fun onDestroyView() {
        // Cancels the pending load before the base teardown; execution is still null if
        // loadDeviceOwner was never called.
        execution?.cancel()
        super.onDestroyView()
    }

}
