/*
 * Loads the devices of one device owner on a network, and that owner's timeout state, and folds
 * each result into a PersonDevicesViewState. Both requests run through the UseCaseExecutor from
 * BaseViewModel. Each request has a success callback that updates state and an error callback that
 * reports failures. A PersonNotFoundDomainException is dropped on both paths instead of reaching
 * notifyError.
 */
package com.galdenix.wifi.presentation.person

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.device.domain.OwnerDevicesModel
import app.device.domain.DeviceOwnerDevicesRequestDomainModel as OwnerDevicesRequest
import app.device.identity.Identity
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.tracing.TraceLogger
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDevicesUseCase
import app.timeout.model.TimeoutDuration as DeviceOwnerTimeoutStateDomainModel
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCase
import networkaccess.mapping.NetworkAccessModeMapper as NetworkAccessIdPresentationToDomainMapper
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import devices2.NetworkId
import devicestate.DeviceState
import devicestate.DravaFenListPresentationModel
import devicestate.PersonDevicesViewState
import kotlinx.coroutines.CoroutineScope
import device.presentation.DeviceOwnerMapper
import person.device.presentation.DravaFenListMapper
import time.TimeProvider

class DravaFenListViewModel(
    errorLogger: LegacyLogger,
    traceLogger: TraceLogger,
    getDeviceOwnerDevicesUseCase: GetDeviceOwnerDevicesUseCase,
    getDeviceOwnerTimeoutStateUseCase: GetDeviceOwnerTimeoutStateUseCase,
    personDevicesDomainToPresentationMapper: DravaFenListMapper,
    deviceOwnerContextPresentationToDomainMapper: DeviceOwnerMapper,
    networkAccessIdPresentationToDomainMapper: NetworkAccessIdPresentationToDomainMapper,
    timeProvider: TimeProvider,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: @JvmSuppressWildcards (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * The constructor takes plain parameters rather than properties, so each one is copied into a
     * private property for use inside the callbacks.
     */
    private val traceLogger = traceLogger
    private val deviceOwnerDevicesUseCase: GetDeviceOwnerDevicesUseCase = getDeviceOwnerDevicesUseCase
    private val deviceOwnerTimeoutStateUseCase: GetDeviceOwnerTimeoutStateUseCase = getDeviceOwnerTimeoutStateUseCase
    private val personDevicesDomainToPresentationMapper: DravaFenListMapper = personDevicesDomainToPresentationMapper
    private val deviceOwnerContextPresentationToDomainMapper: DeviceOwnerMapper = deviceOwnerContextPresentationToDomainMapper
    private val networkAccessIdPresentationToDomainMapper: NetworkAccessIdPresentationToDomainMapper = networkAccessIdPresentationToDomainMapper
    private val timeProvider: TimeProvider = timeProvider

    fun fetchOwnerDevices(owner: DataContextPresentationModel.DeviceOwner, model: NetworkAccessIdPresentationModel) {
        // The mapped owner must be an Identity.PersonIdentity and the mapped network id a
        // NetworkId. Any other result makes the as-casts throw ClassCastException before the use
        // case starts.
        getUseCaseExecutor().execute(deviceOwnerDevicesUseCase, OwnerDevicesRequest(deviceOwnerContextPresentationToDomainMapper.toDomain(owner) as Identity.PersonIdentity, networkAccessIdPresentationToDomainMapper.toDomain(model) as NetworkId), { dravaFenListDomainModel: OwnerDevicesModel ->
            val presentation = personDevicesDomainToPresentationMapper.toPresentation(dravaFenListDomainModel)
            // Only the first three devices, in presentation order, are checked, and a shorter
            // device list just yields fewer candidates.
            val firstDevicesTimeoutList: Iterable<DeviceState> = presentation.devices.take(3)
            val filter = ArrayList<DeviceState.Timeout>()
            for (element in firstDevicesTimeoutList) {
                if (element is DeviceState.Timeout) {
                    filter.add(element)
                }
            }
            // With at least one Timeout, the loop keeps the entry whose timeoutLeftInSeconds % 60
            // is smallest, and the earliest entry wins ties. For example, with 125 s (remainder 5)
            // and 70 s (remainder 10), the 125 s entry is kept.
            if (filter.isNotEmpty()) {
                var lowestTimeLeft = filter.first()

                for (i in filter) {
                    if (lowestTimeLeft.timeoutLeftInSeconds % 60 > i.timeoutLeftInSeconds % 60) {
                        lowestTimeLeft = i
                    }
                }
            }
            // Casts the current state to PersonDevicesViewState, the type initialState returns,
            // then replaces personDevices and sets isVisible only when the list has at least one
            // device.
            updateState((currentViewState() as PersonDevicesViewState).copy(personDevices = presentation, isVisible = presentation.devices.isNotEmpty()))
            // The same named trace is stopped on both the success path and the error path, so each
            // request closes it once.
            traceLogger.stopTrace("PersonDetailsScreen", "DeviceOwnerDevices")
        }, { error: DomainException ->
            traceLogger.stopTrace("PersonDetailsScreen", "DeviceOwnerDevices")
            // A missing person produces no error notification, and the view state stays as it was.
            if (error !is PersonNotFoundDomainException) {
                notifyError(error)
            }
        })
    }

    fun fetchPersonTimeoutState(personId: String) {
        // The person id is wrapped as Identity.PersonIdentity.Person for the timeout query, and
        // the result goes to updatePersonTimeout or handleError.
        getUseCaseExecutor().execute(deviceOwnerTimeoutStateUseCase, Identity.PersonIdentity.Person(personId), ::updatePersonTimeout, ::handleError)
    }

    private fun updatePersonTimeout(timeout: DeviceOwnerTimeoutStateDomainModel) {
        // Converts the timeout variant to seconds. Custom uses its own duration, Template takes
        // timeProvider.getDstShiftSeconds(), and IndefiniteDuration uses Int.MAX_VALUE
        // (2147483647) as a marker. Any other variant gives 0.
        val i = when (timeout) {
            is DeviceOwnerTimeoutStateDomainModel.Custom -> timeout.durationInSeconds
            is DeviceOwnerTimeoutStateDomainModel.Template -> timeProvider.getDstShiftSeconds()
            is DeviceOwnerTimeoutStateDomainModel.IndefiniteDuration -> Int.MAX_VALUE
            else -> 0
        }
        // The lambda form of updateState copies from the state current at that moment, and the Int
        // widens to Long for personTimeoutInSeconds.
        updateState {
            (it as PersonDevicesViewState).copy(personTimeoutInSeconds = i.toLong())
        }
    }

    /**
     * Applies the same PersonNotFoundDomainException filter as the devices error callback.
     */
    private fun handleError(error: DomainException) {
        if (error !is PersonNotFoundDomainException) {
            notifyError(error)
        }
    }

    override fun initialState(): ViewState = PersonDevicesViewState()
}
