package priority.mapping

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.EnableNetworkTrafficPriorityRequestApiModel

/** Maps the wanted traffic-priority enablement to the configuration request the cloud takes. */
internal class PriorityEnablementRequestDataToApiMapper {
    fun map(enabled: Boolean) = EnableNetworkTrafficPriorityRequestApiModel(
        if (enabled) EnableNetworkTrafficPriorityRequestApiModel.Mode.ENABLE else EnableNetworkTrafficPriorityRequestApiModel.Mode.DISABLE
    )
}
