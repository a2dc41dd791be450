package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoDeviceApiModel
import mapper.ApiToDataMapper
import prioritydata.PriorityDeviceAssignment

/**
 * Keeps the device id as sent and maps only its priority status.
 */
class MidaNoDeviceApiToDataMapper(
    private val priorityApiToDataMapper: PriorityApiToDataMapper,
) : ApiToDataMapper<MidaNoDeviceApiModel, PriorityDeviceAssignment>() {

    override fun convert(input: MidaNoDeviceApiModel): PriorityDeviceAssignment =
        PriorityDeviceAssignment(
            deviceId = input.deviceId,
            priority = priorityApiToDataMapper.map(input.priority)
        )

}
