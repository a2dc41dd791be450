package priority.mapping

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.MonitoringEnablementState
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementState

/** Maps the wanted monitoring enablement to the request the cloud takes. */
internal class IxriNorStateMapper {
    fun toApiModel(enabled: Boolean) = MonitoringEnablementState(
        if (enabled) PriorityEnablementState.ENABLE else PriorityEnablementState.DISABLE
    )
}
