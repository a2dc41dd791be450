/*
 * Converts a cellular device consumption record into its UI model, copying the usage fields and
 * resolving a small device icon resource id from the device's icon name through the icon provider.
 */
package app.cellular3

import android.content.Context
import app.common.mapper2.UiMapper
import app.lte.model.CellularDeviceNetworkConsumptionUiModel
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import lte.usage.CellularDeviceConsumption

class DeviceIconUiMapper(
    private val context: Context,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : UiMapper<Any, Any>() {

    /**
     * The input must be a CellularDeviceConsumption. isCurrentDevice is passed both to the icon
     * lookup, as includeThisDevice, and into the model itself.
     */
    override fun mapInput(input: Any): Any {
        return (input as CellularDeviceConsumption).let {
            CellularDeviceNetworkConsumptionUiModel(
                macAddress = it.macAddress,
                name = it.name,
                iconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                    iconSize = DeviceIconResourceSize.SMALL,
                    deviceType = it.iconResourceName,
                    context = context,
                    includeThisDevice = it.isCurrentDevice
                ),
                isCurrentDevice = it.isCurrentDevice,
                usagePercentage = it.usagePercentage,
                isDeviceDetailsAvailable = it.isDeviceDetailsAvailable
            )
        }
    }
}
