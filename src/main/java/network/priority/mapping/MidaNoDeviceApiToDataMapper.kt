/*
 * Converts one API device entry into a device priority assignment, keeping the id unchanged and
 * handing the nested priority to the shared priority mapper, so its expiry follows that mapper's
 * UTC-to-epoch conversion.
 */
package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoDeviceApiModel
import mapper.ApiToDataMapper
import app.motion.streaming.MidaNoDeviceDataModel as PriorityDeviceAssignment

class MidaNoDeviceApiToDataMapper(
    private val priorityApiToDataMapper: PriorityApiToDataMapper,
) : ApiToDataMapper<MidaNoDeviceApiModel, PriorityDeviceAssignment>() {

    override fun convert(input: MidaNoDeviceApiModel): PriorityDeviceAssignment =
        PriorityDeviceAssignment(
            id = input.id,
            priority = priorityApiToDataMapper.map(input.priority)
        )

}
