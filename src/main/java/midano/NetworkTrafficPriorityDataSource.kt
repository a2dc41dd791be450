/*
 * Turns a priority on or off flag into a service call: the mapper builds the request and the
 * service sends it.
 */
package midano

import com.galdenix.networktraffic.priority.datasource.networkawareness.remote.NetworkTrafficPriorityService
import priority.mapping.PriorityEnablementRequestDataToApiMapper

/**
 * Keeps no state beyond its two injected collaborators.
 */
internal class NetworkTrafficPriorityDataSource(
    private val networkTrafficPriorityService: NetworkTrafficPriorityService,
    private val priorityEnablementRequestDataToApiMapper: PriorityEnablementRequestDataToApiMapper
) : NetworkTrafficPrioritySource {

    /**
     * Suspends until the service call ends; it returns nothing, and any exception from the mapper
     * or the service reaches the caller unhandled.
     */
    override suspend fun setPriorityEnabled(enabled: Boolean) {
        networkTrafficPriorityService.updatePriorityEnablement(priorityEnablementRequestDataToApiMapper.map(enabled))
    }
}
