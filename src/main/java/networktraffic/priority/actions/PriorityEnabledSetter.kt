/*
 * Passes the enabled flag unchanged to the SyncRepository's setEnabled. No state or checks are
 * added here.
 */
package networktraffic.priority.actions

import app.sync.SyncRepository
import networktraffic.domain.enabled.PriorityEnabledAction

class PriorityEnabledSetter(
    private val networkTrafficPriorityDetailsDataSource: SyncRepository
) : PriorityEnabledAction {

    override suspend fun setEnabled(enabled: Boolean) {
        networkTrafficPriorityDetailsDataSource.setEnabled(
            enabled = enabled
        )
    }
}
