/*
 * Holds the view state for a network traffic priority details screen, built from one immutable
 * state object that each handler replaces through updateState and copy. The screen loads
 * categories, people and devices, and lets the user prioritize a category, a person or a device,
 * or return to automated priority. Most actions first write an optimistic flag into the state,
 * then run a use case through start. On failure, the handler restores the earlier flags and passes
 * the exception to notifyError. Person cards are always rebuilt through withDevices, so the AtHome
 * and Person card variants are handled in one place.
 */
package com.galdenix.networktraffic.priority.presentation.details

import app.activation.ActivationAction
import app.activation.UpdateMidaNoRequest
import category.Category
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.details.usecase.GetNetworkTrafficPriorityDetailsUseCase
import com.galdenix.networktraffic.priority.domain.details.usecase.UpdateAutoValneTorStateUseCase
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.CancelCurrentPriorityUseCase
import com.galdenix.networktraffic.priority.domain.template.UpdateCurrentMidaNoUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import mapper2.MidaNoDevicesMapper
import mapper2.MidaNoStateMapper
import mapper2.PriorityStateToTypeMapper
import app.mode.MidaNoCardState
import app.mode.MidaNoDevice
import app.mode.SelectableMode
import app.domain.repository.CancellableTask
import app.tracing.Logger2 as Logger
import gateway.GatewayCommand.EmptyCommand as CaldaNorPriorityDetailsViewAction

/**
 * View model for the priority details screen, generic over its view state and an action type
 * aliased from an empty command. The use case executor, logger and exception mapper go only to the
 * base class, which supplies start, updateState and notifyError.
 */
@Suppress("TooManyFunctions")
class CaldaNorPriorityDetailsViewModel(
    private val getNetworkTrafficPriorityDetailsUseCase: GetNetworkTrafficPriorityDetailsUseCase,
    private val midaNoCategoryToPresentationMapper: MidaNoStateMapper,
    updateAutoValneTorStateUseCase: UpdateAutoValneTorStateUseCase,
    private val updateCurrentMidaNoUseCase: UpdateCurrentMidaNoUseCase,
    private val cancelCurrentPriorityUseCase: CancelCurrentPriorityUseCase,
    private val priorityCategoryTypePresentationToDomainMapper: PriorityStateToTypeMapper,
    private val networkTrafficPriorityPersonPresentationMapper: MidaNoDevicesMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<CaldaNorPriorityDetailsViewState, CaldaNorPriorityDetailsViewAction>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Holds the task handle returned by the most recent onEntered call. Each call overwrites it,
     * so only the latest load can be reached through this field.
     */
    var enteredJob: CancellableTask? = null

    /**
     * Loads the details and merges them into the state. Categories that map to
     * SelectableMode.Default are dropped. Automated priority is on only when the loaded mode
     * equals the ActivationActionSecond instance. The people mapper gets the new details plus only
     * the previous cards that were expanded.
     */
    fun onEntered() {
        enteredJob = start(
            useCase = getNetworkTrafficPriorityDetailsUseCase,
            onSuccess = {
                val singleCategories = it.categories.map { category ->
                    midaNoCategoryToPresentationMapper.toPresentation(category)
                }.filter { category -> category !is SelectableMode.Default }

                val prioritized = it.mode == ActivationAction.ActivationActionSecond.INSTANCE
                updateState { lastState ->
                    lastState.copy(
                        categories = singleCategories,
                        peopleAndDevices = networkTrafficPriorityPersonPresentationMapper
                            .toPresentation(
                                input = MidaNoDevicesMapper.MapperInput(
                                    newPriorityDetails = it,
                                    oldPeopleAndDevices = lastState.peopleAndDevices
                                        .filter { trafficPriorityPersonPresentation ->
                                            !trafficPriorityPersonPresentation.isCollapsed
                                        }
                                )
                            ),
                        isPriorityAutomated = prioritized
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Changes the collapsed flag of the card whose id matches personId and keeps its devices and
     * prioritized flag. Other cards are left as they are, and an unknown id changes nothing.
     */
    fun onPersonCollapseChangeAction(personId: String, isCollapsed: Boolean) {
        updateState { lastState ->
            lastState.copy(peopleAndDevices = lastState.peopleAndDevices.map { item ->
                if (item.id == personId) {
                    item.withDevices(
                        devices = item.devices,
                        isPersonPrioritized = item.isPrioritized,
                        isPersonCollapsed = isCollapsed
                    )
                } else {
                    item
                }
            })
        }
    }

    /**
     * The state is marked as prioritizing this category before the request starts. Both the
     * success and the error paths set it back to Unprioritized, so the marker lasts only while the
     * request runs.
     */
    fun onPrioritizeCategory(category: SelectableMode, enableUntilEpochMillis: Long) {
        updateState { lastState ->
            lastState.copy(prioritizingState = PrioritizingState.PrioritizingCategory(category))
        }
        // The presentation category is converted to the domain Category that the update request
        // expects.
        val mode: Category = priorityCategoryTypePresentationToDomainMapper.map(category)
        start(
            useCase = updateCurrentMidaNoUseCase,
            value = UpdateMidaNoRequest.CategoryPriorityEnabledRequest(mode, enableUntilEpochMillis),
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(prioritizingState = PrioritizingState.Unprioritized)
                }
            },
            onError = { exception ->
                updateState { lastState ->
                    lastState.copy(prioritizingState = PrioritizingState.Unprioritized)
                }
                notifyError(exception)
            }
        )
    }

    fun onPrioritizeAutomatedAction() {
        // The automated flag is set before cancelling the current priority. A failed cancel sets
        // it back to false.
        updateState { lastState ->
            lastState.copy(isPriorityAutomated = true)
        }
        // On success, the flag is written as true again, which keeps the optimistic value set
        // above.
        start(
            useCase = cancelCurrentPriorityUseCase,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(isPriorityAutomated = true)
                }
            },
            onError = { exception ->
                updateState { lastState ->
                    lastState.copy(isPriorityAutomated = false)
                }
                notifyError(exception)
            }
        )
    }

    /**
     * Marks the person as prioritized and clears the prioritized and prioritizing flags on all of
     * that person's devices before the request is sent. No success handler is given, so the
     * optimistic state stays until the next load replaces it.
     */
    fun prioritizePerson(personId: String, enableUntilEpochMillis: Long) {
        val disablePrioritizedDevice = setIsPersonPrioritizing(
            personId = personId,
            isPersonPrioritized = true,
            exceptDevice = null
        )
        // On error, the person is set back to not prioritized, and the device saved above is put
        // back as it was. Devices that were cleared but not saved stay cleared.
        start(
            useCase = updateCurrentMidaNoUseCase,
            value = UpdateMidaNoRequest.PersonPriorityEnabledRequest(personId, enableUntilEpochMillis),
            onError = { exception ->
                setIsPersonPrioritizing(
                    personId = personId,
                    isPersonPrioritized = false,
                    exceptDevice = disablePrioritizedDevice
                )
                notifyError(exception)
            }
        )
    }

    fun prioritizeDevice(
        personId: String,
        deviceId: String,
        enableUntilEpochMillis: Long
    ) {
        // Sets isPrioritizing on the device whose macAddress equals deviceId, only within the card
        // whose id is personId. The person's own prioritized and collapsed flags are kept
        // unchanged.
        fun setIsDevicePrioritizing(isPrioritizing: Boolean) {
            updateState { vs ->
                vs.copy(
                    peopleAndDevices = vs.peopleAndDevices.map { person ->
                        if (person.id == personId) {

                            person.withDevices(
                                devices = person.devices.map { device ->
                                    if (device.macAddress == deviceId) {
                                        device.copy(isPrioritizing = isPrioritizing)
                                    } else {
                                        device
                                    }
                                },
                                isPersonPrioritized = person.isPrioritized,
                                isPersonCollapsed = person.isCollapsed
                            )
                        } else {
                            person
                        }
                    }
                )
            }
        }

        // Marks the device as prioritizing before the request. Only the error path clears the
        // mark, so after success it stays set until new state arrives.
        setIsDevicePrioritizing(true)
        start(
            useCase = updateCurrentMidaNoUseCase,
            value = UpdateMidaNoRequest.DevicePriorityEnabledRequest(deviceId, enableUntilEpochMillis),
            onError = { exception ->
                setIsDevicePrioritizing(false)
                notifyError(exception)
            }
        )
    }

    // Returns the person's device whose prioritization was cleared, so it can be restored later.
    private fun setIsPersonPrioritizing(
        personId: String,
        isPersonPrioritized: Boolean,
        exceptDevice: MidaNoDevice?
    ): MidaNoDevice? {
        // Written from inside the updateState lambda, so the returned value is whatever the lambda
        // assigned by the time updateState returns.
        var disablePrioritizedDevice: MidaNoDevice? = null
        updateState { vs ->
            vs.copy(
                peopleAndDevices = vs.peopleAndDevices.map { trafficPriorityPersonPresentation ->
                    if (trafficPriorityPersonPresentation.id == personId) {

                        trafficPriorityPersonPresentation.withDevices(
                            devices = trafficPriorityPersonPresentation.devices.map { device ->
                                when {
                                    // A device matching exceptDevice by MAC address is replaced
                                    // with that saved copy, which restores its earlier flags
                                    // during rollback.
                                    exceptDevice != null && exceptDevice.macAddress == device.macAddress -> {
                                        exceptDevice
                                    }

                                    // Each device that was prioritized or prioritizing is cleared
                                    // and saved, and later devices overwrite earlier ones.
                                    // Example: devices A prioritized, B plain, C prioritizing
                                    // gives A and C cleared, B unchanged, and C returned. A
                                    // rollback with exceptDevice C then restores C, while A stays
                                    // cleared.
                                    device.isPrioritized || device.isPrioritizing -> {
                                        disablePrioritizedDevice = device
                                        device.copy(isPrioritizing = false, isPrioritized = false)
                                    }

                                    else -> {
                                        device
                                    }
                                }
                            },
                            isPersonPrioritized = isPersonPrioritized,
                            isPersonCollapsed = trafficPriorityPersonPresentation.isCollapsed
                        )
                    } else {
                        trafficPriorityPersonPresentation
                    }
                }
            )
        }
        return disablePrioritizedDevice
    }

    private companion object {
        /**
         * Rebuilds a card with new devices and flags. An AtHome card is created again with only
         * the collapsed flag and devices, so isPersonPrioritized is ignored for it. A Person card
         * is copied with all three values.
         */
        fun MidaNoCardState.withDevices(
            devices: List<MidaNoDevice>,
            isPersonPrioritized: Boolean,
            isPersonCollapsed: Boolean
        ) = when (this) {
            is MidaNoCardState.AtHome -> {
                MidaNoCardState.AtHome(
                    isCollapsed = isPersonCollapsed,
                    devices = devices
                )
            }

            is MidaNoCardState.Person -> {
                copy(
                    devices = devices,
                    isPrioritized = isPersonPrioritized,
                    isCollapsed = isPersonCollapsed,
                )
            }
        }
    }

    /**
     * The screen starts from a default-constructed state until onEntered fills in the loaded data.
     */
    override fun initialState(): CaldaNorPriorityDetailsViewState =
        CaldaNorPriorityDetailsViewState()

}
