/*
 * Converts a group share-access update request into its API model. It copies device IDs, group
 * IDs, untilTime, resumeAt and disabled straight across, in that constructor order.
 */
package app.network5

import app.devicegroup.update.UpdateGroupShareAccessRequest
import app.networkaccess.mapping.NetworkAccessIdDataModelToStringMapper
import util.reflect.DataMapper

class NetworkIdMessageMapper(
    networkIdMapper: NetworkAccessIdDataModelToStringMapper
) : DataMapper<UpdateGroupShareAccessRequest, UpdateDeviceGroupAccessApiModel>() {
    /**
     * The arguments are positional, so their order must match the API model's constructor
     * parameters; swapping two values of the same type would still compile.
     */
    override fun mapToData(input: UpdateGroupShareAccessRequest): UpdateDeviceGroupAccessApiModel =
        UpdateDeviceGroupAccessApiModel(
            input.deviceIds,
            input.groupIds,
            input.untilTime,
            input.resumeAt,
            input.disabled
        )
}
