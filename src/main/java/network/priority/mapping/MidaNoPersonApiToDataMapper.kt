/*
 * Converts one API person entry into a person priority, copying the id as is and delegating the
 * nested priority to the injected priority mapper, the same way the device mapper does.
 */
package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoPersonApiModel
import mapper.ApiToDataMapper
import app.motion.streaming.MidaNoPersonDataModel as PersonPriority

class MidaNoPersonApiToDataMapper(
    private val priorityApiToDataMapper: PriorityApiToDataMapper,
) : ApiToDataMapper<MidaNoPersonApiModel, PersonPriority>() {

    override fun convert(input: MidaNoPersonApiModel): PersonPriority =
        PersonPriority(
            id = input.id,
            priority = priorityApiToDataMapper.map(input.priority)
        )

}
