/*
 * Converts one detection device's metadata from the data model to the domain model by copying its
 * six fields by name, with no defaults or checks. MeldaRoDetectionDevicesDataToDomainMapper reuses
 * it for every device entry.
 */
package app.meldaro.mapper

import mapper.DomainMapper
import wifimotiondata.DataDradaTecMetadata
import wifimotiondomain.DradaTecMetadata

class MeldaRoDetectionDeviceDataToDomainMapper : DomainMapper<DataDradaTecMetadata, DradaTecMetadata>() {
    override fun map(input: DataDradaTecMetadata): DradaTecMetadata =
        with(input) {
            DradaTecMetadata(
                mac = mac,
                isMuted = isMuted,
                deviceType = deviceType,
                placement = placement,
                model = model,
                name = name
            )
        }
}
