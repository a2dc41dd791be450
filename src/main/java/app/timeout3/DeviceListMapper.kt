/*
 * Keeps the devices that an unexpired timeout includes, matched by MAC address, and turns them
 * into selected DeviceModel items in the input order.
 */
package app.timeout3

import util.reflect.DataMapper
import app.device.models.DeviceDomainModel
import app.backoff.DeviceModel
import freeze.model.TimeoutDataModel
import kotlinx.datetime.Clock.System as Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.until

class DeviceListMapper : DataMapper<DeviceListMapper.MapperInput, List<DeviceModel>>() {

    data class MapperInput(
        val devices: List<DeviceDomainModel>,
        val timeoutState: TimeoutDataModel
    )

    override fun mapToData(input: MapperInput): List<DeviceModel> {
        val (devices, timeoutState) = input

        // An expired timeout leaves no device frozen
        return if (timeoutState.expiresAt?.run {
                // A null expiresAt makes the run block yield null, and null != false keeps the
                // devices. Otherwise expiresAt is read as UTC and the seconds from now must be
                // positive: 30 keeps them, while 0 or -5 gives an empty list.
                Clock.now().until(toInstant(TimeZone.UTC), DateTimeUnit.SECOND) > 0L
            } != false) {
            devices.filter { device ->
                timeoutState.includedDeviceMacs.contains(device.macAddress)
            }.map {
                DeviceModel(
                    macAddress = it.macAddress,
                    imageUrl = it.iconResourceName,
                    isSelected = true
                )
            }
        } else listOf()
    }
}
