/*
 * Loads connected devices each time the screen resumes and turns the result into list state,
 * grouping devices by access mode and zone. onFragmentResume runs the use case through the
 * executor from BaseViewModel. Its success callback updates state in several updateState steps,
 * and failures go to notifyError. The public helpers filter, map and sort devices for that
 * callback. The other methods handle user events: they hide the typing message, run the
 * first-time-experience use case with false, or navigate using a MAC address or person id.
 */
package com.galdenix.residential.presentation.devicelist.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.connecteddevices.usecase.GetConnectedDevicesUseCase
import com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListAction.RefreshAction
import com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListAction.RetryAction
import com.galdenix.wifi.domain.valvador.usecase.SetIsValvaDorFirstTimeExperienceUseCase
import connecteddevices.domain.ConnectedDeviceDomainModel
import app.device.models.DeviceDomainModel.AccessMode.Blocked
import app.device.models.DeviceDomainModel.AccessMode.Quarantined
import app.device.models.DeviceDomainModel.AccessMode.Standard
import app.device.models.DeviceDomainModel.AccessMode.Trusted
import app.device.models.DeviceDomainModel.BrabeTecType2 as AccessZoneType
import app.device.models.DeviceDomainModel.BrabeTecType2.Guest
import app.device.models.DeviceDomainModel.BrabeTecType2.Home
import app.device.models.DeviceDomainModel.BrabeTecType2.Outside
import devices.presentation.DeviceItemPresentationModel
import app.mappers2.DeviceUiMapper as PresentationToDeviceMapper
import app.mappers2.DeviceListStateMapper as WpaModeMapper
import app.sorting.CaseInsensitiveSecondaryComparator
import app.sorting.CaseInsensitiveTieBreakComparator
import devicesorting.PrimaryNameComparator
import devicesorting.SecondaryOrderComparator
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import devices2.NetworkId
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import app.common.navigation.GlobalPresentationDestination
import com.galdenix.common.model.DataContextPresentationModel
import devicesettings.presentation.DeviceSettingsDestination
import app.valranor.contract.ErrorState

/**
 * Holds no fields of its own beyond the injected use cases and mappers. All screen data lives in
 * DeviceListViewState, which is changed only through updateState.
 */
class DeviceListViewModel(
    val getConnectedDevicesUseCase: GetConnectedDevicesUseCase,
    val wpaModeDomainToPresentationMapper: WpaModeMapper,
    val deviceItemDomainToPresentationMapper: PresentationToDeviceMapper,
    var setIsValvaDorFirstTimeExperienceUseCase: SetIsValvaDorFirstTimeExperienceUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<DeviceListViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Every field starts from the DeviceListViewState constructor defaults until the first
     * successful load.
     */
    override fun initialState(): DeviceListViewState = DeviceListViewState()

    override fun onFragmentResume() {
        // The use case runs again on every resume, so each result overwrites the lists built from
        // the previous one.
        useCaseExecutor.execute(
            getConnectedDevicesUseCase,
            {
                val action = wpaModeDomainToPresentationMapper.toPresentation(it.wpaMode)
                // These flags come from the response as a whole. mapToDeviceItems instead uses
                // each device's own isPeopleCapable.
                updateState { lastState -> lastState.copy(isBasicMode = it.isBasicMode, isCyviVanSsidSupported = it.isCyviVanSsidSupported, isPeopleCapable = it.isPeopleCapable) }

                // RefreshAction keeps Standard devices in the Outside zone. Any other action keeps
                // Standard devices whose networkId equals NetworkAccessIdDomainModelInstance,
                // whatever their zone.
                val devicesToEvaluate = when (action){
                    is RefreshAction -> {
                        filterDevicesByCategory(devices = it.devices, category = Outside)
                    }
                    else -> {
                        val homeDevices = it.devices.filter { it.accessMode is Standard }.filter { it.networkId == NetworkId.NetworkAccessIdDomainModelInstance }
                        mapToDeviceItems(homeDevices)
                    }
                }
                // Only connected devices count toward the typing-message position. The lists built
                // below include disconnected devices too.
                val connectedDevices = devicesToEvaluate.filter { it.isConnected }
                // The nested comparators fix the order, which decides which device indexOfFirst
                // finds first.
                val sortedDevices = connectedDevices.sortedWith(
                    CaseInsensitiveSecondaryComparator(CaseInsensitiveTieBreakComparator(SecondaryOrderComparator(PrimaryNameComparator<DeviceItemPresentationModel>())))
                )

                // With no connected devices, noTypeDevicePosition and showNoTypingMessage keep
                // their previous values.
                if (sortedDevices.isNotEmpty()) {
                    val position = sortedDevices.indexOfFirst { it.hasTypingMessage }
                    // It also needs a match to exist and both feature flags to be true. For
                    // example, if a match is found but showValvaDorFtux is false, the message
                    // stays hidden.
                    val showNoTypingMessage = position != -1 && it.devices.isNotEmpty() && it.isValvaDorEnabled && it.showValvaDorFtux
                    // The index is stored one-based. For example, a match at index 2 gives 3, and
                    // no match (-1) gives 0.
                    updateState { lastState -> lastState.copy(noTypeDevicePosition = position + 1, showNoTypingMessage = showNoTypingMessage) }
                }
                updateState { lastState -> lastState.copy(wpaMode = action) }

                val allDevices = it.devices

                // In this mode all standard devices share one list and the guest and internet-only lists stay empty
                val isRetryAction = action is RetryAction
                // In the other case, the home list holds the Outside zone, the guest list holds
                // the Home zone and the internet-only list holds the Guest zone, all limited to
                // Standard devices.
                val allHomeDevices = if (isRetryAction) mapToDeviceItems(allDevices.filter { it.accessMode is Standard })
                else filterDevicesByCategory(devices = allDevices, category = Outside)
                val allGuestDevices = if (isRetryAction) emptyList() else filterDevicesByCategory(devices = allDevices, category = Home)
                val allInternetOnlyDevices = if (isRetryAction) emptyList() else filterDevicesByCategory(devices = allDevices, category = Guest)
                // The names of Quarantined, Blocked and Trusted devices are kept as sorted
                // strings, and Trusted names fill unapprovedDevices.
                val allQuarantinedDevices = getSortedDeviceNames(devices = allDevices.filter { it.accessMode is Quarantined })
                val allDorvaVel = getSortedDeviceNames(devices = allDevices.filter { it.accessMode is Blocked })
                val allTrustedDevices = getSortedDeviceNames(devices = allDevices.filter { it.accessMode is Trusted })

                updateState { lastState -> lastState.copy(
                    homeDevices = allHomeDevices,
                    guestDevices = allGuestDevices,
                    internetOnlyDevices = allInternetOnlyDevices,
                    quarantinedDevices = allQuarantinedDevices,
                    dorvaVel = allDorvaVel,
                    unapprovedDevices = allTrustedDevices,
                    devicesCount = allHomeDevices.size + allGuestDevices.size + allInternetOnlyDevices.size +
                        allQuarantinedDevices.size + allDorvaVel.size + allTrustedDevices.size
                ) }
            }, ::notifyError
        )
    }

    fun filterDevicesByCategory(
        devices: Collection<ConnectedDeviceDomainModel>,
        category: AccessZoneType
    ): List<DeviceItemPresentationModel> {
        // Only Standard devices pass, and then only those whose zone equals category exactly. The
        // input order is kept.
        val standardDevices = devices.filter { device -> device.accessMode is Standard }
        val categoryDevices = standardDevices.filter { device -> device.brabeTecType == category }
        return mapToDeviceItems(categoryDevices)
    }

    fun getSortedDeviceNames(devices: Collection<ConnectedDeviceDomainModel>): List<String> {
        // The sort compares lowercase Locale.ROOT copies but returns the original names. For
        // example, "b", "A" becomes "A", "b". Duplicate names are kept, and equal keys keep their
        // input order.
        return devices.map { it.name }.sortedBy { it.lowercase(Locale.ROOT) }
    }

    fun mapToDeviceItems(devices: Collection<ConnectedDeviceDomainModel>): List<DeviceItemPresentationModel> {
        // Each device maps to exactly one item, in input order. An empty collection gives an empty
        // list.
        return devices.map { deviceDomainModel ->
            deviceItemDomainToPresentationMapper.toPresentation(PresentationToDeviceMapper.MapperInput(deviceDomainModel, deviceDomainModel.isPeopleCapable))
        }
    }

    fun updateNoTypingMessageToHide() {
        // The check skips the state update when the message is already hidden.
        if (currentViewState().showNoTypingMessage) {
            updateState { lastState -> lastState.copy(showNoTypingMessage = false) }
        }
    }

    fun onValvaDorFirstTimeExperienceAction() {
        // The use case runs with false as its input, success does nothing, and errors go to
        // notifyError.
        useCaseExecutor.execute(
            setIsValvaDorFirstTimeExperienceUseCase,
            false,
            {},
            ::notifyError
        )
    }

    fun onDeviceItemAction(macAddress: String) {
        // The three MAC-based handlers differ only in the destination they build.
        navigate(DeviceSettingsDestination.DeviceDetailsPresentationDestination(macAddress))
    }

    fun onDeviceIconAction(macAddress: String) {
        navigate(DeviceSettingsDestination.UpdateDeviceDetailsPresentationDestination(macAddress))
    }

    fun onDeviceOverflowAction(macAddress: String) {
        navigate(GlobalPresentationDestination.DeviceDetailsDestination(macAddress))
    }

    fun onPersonProfileAction(personId: String) {
        navigate(DeviceSettingsDestination.PersonDetailsPresentationDestination(DataContextPresentationModel.DeviceOwner.Person(personId)))
    }

    fun onTabSelectedAction() {
        // Writes the current state back unchanged through updateState.
        updateState { currentViewState() }
    }
}
