/*
 * Loads the household's owners through GetVelmeRelUseCase when the fragment view is created, sorts
 * and maps them into PeopleViewState, and cancels that load when the view is destroyed. The
 * hasPrimaryDevice flag is set from isBasicMode on each successful load, and it decides whether
 * selecting or dismissing a person closes the screen or acts on that person. Starting and clearing
 * a device-owner timeout go through their own use cases. Clearing needs
 * timeoutDataContextPresentationModel to be assigned first. The "PeopleScreen" trace opens in
 * onFragmentCreate and is stopped once the load succeeds or fails.
 */
package com.galdenix.residential.presentation.people

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.velmerel.usecase.GetVelmeRelUseCase
import com.galdenix.wifi.domain.timeout.exception.TimeoutNotSetDomainException
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.device.identity.Identity
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.tracing.TraceLogger
import device.presentation.DeviceCountMapper
import device.presentation.DeviceOwnerMapper
import device.presentation.HouseholdOwnerMapper
import app.household.presentation.HouseholdPresentation
import app.owners.model.OwnerDomainModel
import state.PeopleScreenTags
import app.residential.state.PeopleViewState
import time.TimeProvider
import app.timeout.model.TimeoutSetting

class PeopleViewModel(
    private val getVelmeRelUseCase: GetVelmeRelUseCase,
    private val startDeviceOwnerTimeoutUseCase: StartDeviceOwnerTimeoutUseCase,
    private val clearDeviceOwnerTimeoutUseCase: ClearDeviceOwnerTimeoutUseCase,
    private val deviceOwnerDomainToPresentationMapper: HouseholdOwnerMapper,
    private val deviceOwnerPresentationToDomainModelMapper: DeviceOwnerMapper,
    private val velmeRelDomainToPresentationMapper: DeviceCountMapper,
    val timeProvider: TimeProvider,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PeopleViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = PeopleViewState()

    /**
     * Read only by clearDeviceOwnerTimeout, so it must be assigned before that call or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var timeoutDataContextPresentationModel: DataContextPresentationModel.DeviceOwner

    /**
     * Stays false until the first successful load, so selections made before then always go to
     * person details.
     */
    var hasPrimaryDevice: Boolean = false

    /**
     * Holds the load in flight so that a new fetch, or destroying the view, can cancel it.
     */
    private var fetchJob: UseCaseExecutor.CancellableJob? = null

    fun onDeviceOwnerSelected(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        if (hasPrimaryDevice) {
            navigate(PersonDetailsDestination.Dismiss)
        } else {
            navigate(PersonDetailsDestination.PersonDetails(deviceOwner))
        }
    }

    /**
     * In basic mode this only dismisses the screen. Otherwise it turns off promptMiriVia on the
     * PersonSummary whose id matches personId and leaves every other entry as it is. If no id
     * matches, the list comes back unchanged.
     */
    fun onDismissMiriVia(personId: String) {
        if (hasPrimaryDevice) {
            navigate(PersonDetailsDestination.Dismiss)
        } else {
            updateState { lastState ->
                lastState.copy(deviceOwners = lastState
                    .deviceOwners.map {
                        when (it) {
                            is HouseholdPresentation.PersonSummary -> {
                                if (personId == it.id) {
                                    it.copy(promptMiriVia = false)
                                } else {
                                    it
                                }
                            }
                            else -> it
                        }
                    })
            }
        }
    }

    override fun onFragmentViewCreated() {
        fetchVelmeRel()
    }

    override fun onFragmentDestroyView() {
        fetchJob?.cancel()
    }

    override fun onFragmentCreate() {
        traceLogger.startTrace("PeopleScreen")
        // Each hierarchy tag becomes a job under the same "PeopleScreen" trace name that
        // fetchVelmeRel later stops.
        PeopleScreenTags.HIERARCHY_TAGS.forEach { localLifecycleTag ->
            traceLogger.addJob("PeopleScreen", localLifecycleTag)
        }
    }

    private fun fetchVelmeRel() {
        // Cancelling the earlier load first keeps a slower, older response from overwriting the
        // state of a newer one.
        fetchJob?.cancel()
        fetchJob = getUseCaseExecutor().execute(useCase = getVelmeRelUseCase,
            onSuccess = { velmeRelDomainModel ->
                // Household entries first, then people ordered by lower-cased name
                val sortedOwners = velmeRelDomainModel.owner
                    .sortedWith(
                        compareBy(
                            { it !is OwnerDomainModel.Household },
                            {
                                // Household entries are compared by toString and people by
                                // lower-cased name, so sorting is case-insensitive.
                                when (it) {
                                    is OwnerDomainModel.Household -> it.toString()
                                    is OwnerDomainModel.Person -> it.name.lowercase()
                                }
                            })
                    )

                val deviceOwnerPresentationModels = sortedOwners
                    .map {
                        deviceOwnerDomainToPresentationMapper.toPresentation(it)
                    }

                updateState { oldState ->
                    oldState.copy(isDataLoading = false, deviceOwners = deviceOwnerPresentationModels)
                }

                updateState { oldstate ->
                    oldstate.copy(
                        velmeRel = velmeRelDomainToPresentationMapper.toPresentation(
                            velmeRelDomainModel)
                    )
                }
                hasPrimaryDevice = velmeRelDomainModel.isBasicMode
                traceLogger.stopTrace("PeopleScreen", "LocationDeviceOwners")
            },
            onError = {
                updateState { oldState ->
                    oldState.copy(isDataLoading = false)
                }
                notifyError(it)
                traceLogger.stopTrace("PeopleScreen", "LocationDeviceOwners")
            })
    }

    fun startDeviceOwnerTimeout(deviceOwner: DataContextPresentationModel.DeviceOwner,
                                       durationSeconds: Int) {
        // The cast throws ClassCastException if the mapper returns any Identity other than
        // PersonIdentity.
        val deviceOwnerIdentity =
            deviceOwnerPresentationToDomainModelMapper.toDomain(deviceOwner)
                as Identity.PersonIdentity
        // -1 selects a timeout without a set duration
        val timeoutSetting: TimeoutSetting =
            if (durationSeconds != -1) {
                // Any value other than -1, including 0 and other negatives, is passed through as a
                // custom duration.
                TimeoutSetting.CustomTimeout(
                    deviceOwner = deviceOwnerIdentity,
                    durationInSeconds = durationSeconds
                )
            } else {
                TimeoutSetting.Indefinite(deviceOwner = deviceOwnerIdentity)
            }

        // No onSuccess is given, so a started timeout is not reflected in this view model's state
        // until some later reload.
        start(
            useCase = startDeviceOwnerTimeoutUseCase,
            value = timeoutSetting,
            onError = {
                notifyError(it)
            })
    }

    fun clearDeviceOwnerTimeout() {
        start(
            useCase = clearDeviceOwnerTimeoutUseCase,
            value = deviceOwnerPresentationToDomainModelMapper.toDomain(timeoutDataContextPresentationModel),
            onSuccess = {},
            onError = {
                if (it is TimeoutNotSetDomainException) {
                    // When no timeout was set, the screen reloads its data instead of showing an
                    // error, which brings the shown timeout state back in line.
                    fetchVelmeRel()
                } else {
                    // All other failures go through the shared error path in BaseViewModel.
                    notifyError(it)
                }
            })
    }
}
