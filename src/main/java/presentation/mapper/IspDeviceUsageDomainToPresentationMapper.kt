/*
 * Copies one domain device-consumption record field for field into its presentation model,
 * renaming only the traffic fields.
 */
package presentation.mapper

import app.networkusage.DeviceNetworkConsumptionPresentationModel
import app.mapping4.PresentationMapper
import networkhealth.DeviceNetworkConsumptionDomainModel as DeviceNetworkConsumption

class IspDeviceUsageDomainToPresentationMapper : PresentationMapper<Any, DeviceNetworkConsumptionPresentationModel>() {
    override fun map(input: Any): DeviceNetworkConsumptionPresentationModel =
        (input as DeviceNetworkConsumption).let {
            // downloadInMbs and uploadInMbs are passed on unscaled as downloadInMegabytes and
            // uploadInMegabytes, and the MAC address, name, icon and both flags are copied as they
            // are.
            DeviceNetworkConsumptionPresentationModel(
                macAddress = it.macAddress,
                name = it.name,
                downloadInMegabytes = it.downloadInMbs,
                uploadInMegabytes = it.uploadInMbs,
                icon = it.icon,
                isCurrentDevice = it.isCurrentDevice,
                isDeviceDetailsAvailable = it.isDeviceDetailsAvailable
            )
        }
}
