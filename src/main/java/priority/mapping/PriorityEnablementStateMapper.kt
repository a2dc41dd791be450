/*
 * Turns an API response into monitoring data whose only field says whether monitoring is enabled.
 */
package priority.mapping

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.IxriNorApiResponse
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementState
import mapper.DomainMapper
import prioritydata.NetworkTrafficMonitoringData

/**
 * Typed Any to Any, so callers must cast the result back to NetworkTrafficMonitoringData
 * themselves.
 */
class PriorityEnablementStateMapper: DomainMapper<Any, Any>() {

    /**
     * Throws ClassCastException unless given a IxriNorApiResponse; null also
     * fails the cast.
     */
    override fun map(input: Any): Any {
        val response = input as IxriNorApiResponse
        // Only the ENABLE state gives true; every other state gives monitoringEnabled false.
        return NetworkTrafficMonitoringData(
            monitoringEnabled = response.enablementState == PriorityEnablementState.ENABLE
        )
    }
}
