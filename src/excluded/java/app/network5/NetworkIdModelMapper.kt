/*
 * Converts a single-device share-access update request into its API model, copying id, deviceId,
 * disabled, untilTime and resumeAt field for field.
 */
package app.network5

import app.devicegroup.update.UpdateDeviceShareAccessRequest
import app.networkaccess.mapping.NetworkAccessIdDataModelToStringMapper
import util.reflect.DataMapper

class NetworkIdModelMapper(networkIdMapper: NetworkAccessIdDataModelToStringMapper) : DataMapper<UpdateDeviceShareAccessRequest, Any>() {
    /**
     * Returns Any rather than the concrete model, so callers must cast to read its fields; named
     * arguments keep each value bound to its own parameter whatever their order.
     */
    override fun mapToData(input: UpdateDeviceShareAccessRequest): Any {
        return UpdateDeviceShareAccessRequestApiModel(
            id = input.id,
            deviceId = input.deviceId,
            disabled = input.disabled,
            untilTime = input.untilTime,
            resumeAt = input.resumeAt
        )
    }
}
