package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.CategoryApiModel
import mapper.ApiToDataMapper
import prioritydata.NetworkTrafficMonitoringDetailsDataDetails

/**
 * Builds category details from the category's type and its priority status, each through its own
 * mapper.
 */
class CategoryApiToDataMapper(
    private val midaNoCategoryTypeApiToDataMapper: MidaNoCategoryTypeApiToDataMapper,
    private val priorityApiToDataMapper: PriorityApiToDataMapper,
) : ApiToDataMapper<CategoryApiModel, NetworkTrafficMonitoringDetailsDataDetails>() {

    override fun convert(input: CategoryApiModel): NetworkTrafficMonitoringDetailsDataDetails =
        NetworkTrafficMonitoringDetailsDataDetails(
            type = midaNoCategoryTypeApiToDataMapper.map(input.type),
            status = priorityApiToDataMapper.map(input.priority)
        )

}
