package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoPersonApiModel
import mapper.ApiToDataMapper
import prioritydata.PersonPriority

/**
 * Keeps the person id as sent and maps only its priority status.
 */
class MidaNoPersonApiToDataMapper(
    private val priorityApiToDataMapper: PriorityApiToDataMapper,
) : ApiToDataMapper<MidaNoPersonApiModel, PersonPriority>() {

    override fun convert(input: MidaNoPersonApiModel): PersonPriority =
        PersonPriority(
            personId = input.personId,
            priority = priorityApiToDataMapper.map(input.priority)
        )

}
