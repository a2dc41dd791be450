/*
 * Builds the data-layer category model from an API category model by passing its category type to
 * the injected category-type mapper and its priority to the injected priority mapper; it keeps no
 * state, so the result depends only on those two mappers.
 */
package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.CategoryApiModel
import mapper.ApiToDataMapper
import app.motion.streaming.CategoryDataModel as NetworkTrafficMonitoringDetailsDataDetails

class CategoryApiToDataMapper(
    private val midaNoCategoryTypeApiToDataMapper: MidaNoCategoryTypeApiToDataMapper,
    private val priorityApiToDataMapper: PriorityApiToDataMapper,
) : ApiToDataMapper<CategoryApiModel, NetworkTrafficMonitoringDetailsDataDetails>() {

    override fun convert(input: CategoryApiModel): NetworkTrafficMonitoringDetailsDataDetails =
        NetworkTrafficMonitoringDetailsDataDetails(
            category = midaNoCategoryTypeApiToDataMapper.map(input.category),
            priority = priorityApiToDataMapper.map(input.priority)
        )

}
