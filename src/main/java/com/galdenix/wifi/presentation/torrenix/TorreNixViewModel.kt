/*
 * Drives a screen that filters security events by owner, device, filter type and start time. Each
 * selection method updates the view state through updateState and then publishes a
 * FilterChangedCommand on filterChanged. That command is built by copying the last published one,
 * so fields a method does not touch carry over. loadDataContext is the entry point for an incoming
 * data context: it requests the owner list for the selector and applies the matching selection in
 * the same call. navigateToDataContext turns owner contexts into navigation commands.
 */
package com.galdenix.wifi.presentation.torrenix

import app.valranor.contract.ErrorState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import digitalsecuritystate.TorreNixViewState

import navigation.DeviceOwnerNavigationCommand
import navigation.LocationNavigationCommand

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCase
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.presentation.torrenix.FilterChangedCommand

import mapper.DataStatisticIndexToSecurityEventFilterTypeMapper
import mapper.SecurityEventOwnerToSelectorItemMapper

import selector.SelectedOwner
import selector.SelectorItem

import app.tracing.Logger2 as ErrorLogger

import kotlinx.coroutines.CoroutineScope

import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

import datetime.CustomViewAttrs
import java.util.concurrent.TimeUnit

class TorreNixViewModel(
    private val getDeviceUseCase: GetDeviceUseCase,
    private val getSecurityEventOwnersUseCase: GetSecurityEventOwnersUseCase,
    private val securityEventOwnerToSelectorItemDomainToPresentationMapper: SecurityEventOwnerToSelectorItemMapper,
    private val dataStatisticIndexPresentationToSecurityEventFilterTypeDomainMapper: DataStatisticIndexToSecurityEventFilterTypeMapper,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    errorLogger: ErrorLogger,
    useCaseExecutorProvider: (runningKey: CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<TorreNixViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Written only inside this class, while observers read it through filterChanged; each write
     * replaces the whole command.
     */
    private val mutableFilterChanged = MutableLiveData<FilterChangedCommand>()
    val filterChanged: LiveData<FilterChangedCommand>
        get() = mutableFilterChanged

    override fun initialState(): TorreNixViewState {
        return TorreNixViewState()
    }

    /**
     * The selection for dataContext is applied by the when below and does not depend on the owner
     * list result, so a failed list load still leaves the selection's command published.
     */
    fun loadDataContext(dataContext: DataContextPresentationModel) {
        useCaseExecutor.execute(getSecurityEventOwnersUseCase, onSuccess = { deviceOwners ->
            updateState {
                // Each owner is mapped to a selector item, and then the items matching the context
                // are flagged selected; every other item keeps what the mapper gave it.
                it.copy(
                    deviceOwners = deviceOwners.securityEvents.map { deviceOwner ->
                        securityEventOwnerToSelectorItemDomainToPresentationMapper.toPresentation(
                            deviceOwner
                        )
                    }.map { securityEventOwner ->
                        // Mark the owner matching the current data context as selected
                        when {
                            // A DeviceOwner.Location context flags every Location item, while a
                            // plain Location context flags none because it matches neither branch.
                            dataContext is DataContextPresentationModel.DeviceOwner.Location
                                    && securityEventOwner is SelectorItem.Location -> {
                                securityEventOwner.copy(selected = true)
                            }
                            // Person items are flagged only when their personId equals the
                            // context's, so a context for person "a" leaves item "b" untouched.
                            dataContext is DataContextPresentationModel.DeviceOwner.Person
                                    && securityEventOwner is SelectorItem.Person
                                    && securityEventOwner.personId == dataContext.personId -> {
                                securityEventOwner.copy(selected = true)
                            }
                            else -> {
                                securityEventOwner
                            }
                        }
                    },
                    isDeviceOwnersLoading = true
                )
            }
        }, onError = ::notifyError)
        // Owner branches reuse the public select methods, so loading a context publishes the same
        // command and state as choosing it in the selector.
        when (dataContext) {
            DataContextPresentationModel.Location -> {
                selectAllPeople()
            }
            DataContextPresentationModel.DeviceOwner.Location -> {
                selectAtHome()
            }
            is DataContextPresentationModel.DeviceOwner.Person -> {
                selectPerson(dataContext.personId)
            }
            is DataContextPresentationModel.Device -> {
                // The device is fetched only for its display name, and the published command keeps
                // the mac address. Nothing is published if the lookup fails, because onError only
                // reports the error.
                val macAddress = dataContext.macAddress
                useCaseExecutor.execute(getDeviceUseCase, macAddress, onSuccess = { device ->
                    updateState {
                        it.copy(
                            selectedOwner = SelectedOwner.Device(device.name)
                        )
                    }
                    mutableFilterChanged.value = currentCommand.copy(
                        dataContext = DataContextPresentationModel.Device(macAddress)
                    )
                }, onError = ::notifyError)
                updateState {
                    it.copy(isDeviceLoading = false)
                }
            }
        }
    }

    /**
     * Falls back to a default command before the first publish, so the first copy starts from the
     * Location context, the NONE filter type, the default start time and limit -1.
     */
    private val currentCommand: FilterChangedCommand
        get() = filterChanged.value ?: FilterChangedCommand()

    /**
     * Only Location and the two DeviceOwner contexts navigate; a Device context matches no branch,
     * so the call does nothing.
     */
    fun navigateToDataContext(dataContextOwner: DataContextPresentationModel) {
        when {
            dataContextOwner == DataContextPresentationModel.Location -> {
                navigate(LocationNavigationCommand(dataContextOwner))
            }
            dataContextOwner == DataContextPresentationModel.DeviceOwner.Location -> {
                navigate(DeviceOwnerNavigationCommand(dataContextOwner))
            }
            dataContextOwner is DataContextPresentationModel.DeviceOwner.Person -> {
                navigate(DeviceOwnerNavigationCommand(dataContextOwner))
            }
        }
    }

    /**
     * Clears the selected owner and publishes DeviceOwner.Location, keeping the filter type, start
     * time and limit of the last command.
     */
    fun selectAtHome() {
        updateState {
            it.copy(
                selectedOwner = SelectedOwner.None,
                isDeviceOwnersLoading = false
            )
        }
        mutableFilterChanged.value = currentCommand.copy(
            dataContext = DataContextPresentationModel.DeviceOwner.Location
        )
    }

    /**
     * Changing the filter type also resets startTime and limit to their defaults, so a column
     * picked with changeInterval does not carry over into the new filter.
     */
    fun selectFilterType(index: Int) {
        mutableFilterChanged.value = currentCommand.copy(
            securityEventFilterType = dataStatisticIndexPresentationToSecurityEventFilterTypeDomainMapper.map(
                index
            ),
            startTime = CustomViewAttrs.defaultStartTime(),
            limit = -1,
        )
    }

    /**
     * Starts the events shown at the day of the month graph's tapped column: [days] is its index, 0 for the oldest
     * of the graph's 30 days to 29 for today, and [hours] the column's event count, which does not move the start.
     * The data context and filter type stay.
     */
    fun changeInterval(days: Int, hours: Int) {
        // Steps back 29 minus days whole days from the default start: days 29 keeps it, and days 0
        // subtracts 29 × 86,400,000 = 2,505,600,000 ms. toLong throws NumberFormatException if the
        // default string is not a whole number.
        val startTime = CustomViewAttrs.defaultStartTime().toLong() - TimeUnit.DAYS.toMillis((29 - days).toLong())
        mutableFilterChanged.value = currentCommand.copy(startTime = startTime.toString())
    }

    /**
     * Same as selectAtHome, but emits the plain Location context instead of
     * DeviceOwner.Location.
     */
    fun selectAllPeople() {
        updateState {
            it.copy(
                selectedOwner = SelectedOwner.None,
                isDeviceOwnersLoading = false
            )
        }
        mutableFilterChanged.value = currentCommand.copy(
            dataContext = DataContextPresentationModel.Location
        )
    }

    /**
     * The state records only that a person is selected; the personId travels in the published
     * command, with filter type, start time and limit carried over.
     */
    fun selectPerson(personId: String) {
        updateState {
            it.copy(
                selectedOwner = SelectedOwner.Person,
                isDeviceOwnersLoading = false
            )
        }
        mutableFilterChanged.value = currentCommand.copy(
            dataContext = DataContextPresentationModel.DeviceOwner.Person(personId)
        )
    }
}
