package networktraffic.priority.actions

import app.datetime.TimeZoneValue
import app.sync.SyncRepository
import app.time.CurrentLocalDateTimeProvider
import app.util3.toInstant
import app.util3.toLocalDateTime
import kotlin.time.Duration.Companion.minutes
import networktraffic.data.model.AcknowledgePriorityRequest
import networktraffic.domain.priority.AcknowledgeNetworkPriorityRepository

/**
 * Turns a priority acknowledgement into a saved refresh time on the sync repository.
 */
class PriorityRefreshScheduler(
    private val currentLocalDateTimeProvider: CurrentLocalDateTimeProvider,
    private val networkTrafficPriorityDetailsDataSource: SyncRepository
) : AcknowledgeNetworkPriorityRepository {

    override suspend fun scheduleRefresh() {

        val now = currentLocalDateTimeProvider.now(
            TimeZoneValue.DEFAULT.value
        )

        // Converted through an Instant so the one-minute offset is real elapsed time, not local
        // wall-clock arithmetic. For example, 10:00 local becomes a refreshAt of 10:01.
        val refreshAt = now.toInstant(
            TimeZoneValue.DEFAULT
        ).plus(
            duration = 1.minutes
        ).toLocalDateTime(
            TimeZoneValue.DEFAULT
        )

        // Only the computed refreshAt is sent; nothing else in the request is set here.
        networkTrafficPriorityDetailsDataSource.saveConfig(
            request = AcknowledgePriorityRequest(
                refreshAt = refreshAt
            )
        )
    }
}
