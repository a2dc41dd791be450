/*
 * Acknowledges the current priority by saving a request whose engagedAt is one minute after the
 * current local time in the system default zone.
 */
package networktraffic.priority.actions

import kotlinx.datetime.TimeZone
import app.sync.SyncRepository
import app.time.providers.CurrentLocalDateTimeProvider
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.minutes
import app.motion.streaming.AcknowledgePriorityRequestDataModel as AcknowledgePriorityRequest
import networktraffic.domain.priority.AcknowledgeNetworkPriorityRepository

class PriorityRefreshScheduler(
    private val currentLocalDateTimeProvider: CurrentLocalDateTimeProvider,
    private val networkTrafficPriorityDetailsDataSource: SyncRepository
) : AcknowledgeNetworkPriorityRepository {

    override suspend fun scheduleRefresh() {

        val now = currentLocalDateTimeProvider.now(
            TimeZone.currentSystemDefault().id
        )

        // The minute is added to an Instant rather than to the local time, so a step across a
        // daylight-saving change still lands one real minute later. For example, a now of 10:00
        // gives 10:01. The default zone is looked up again on each of the three reads.
        val refreshAt = now.toInstant(
            TimeZone.currentSystemDefault()
        ).plus(
            duration = 1.minutes
        ).toLocalDateTime(
            TimeZone.currentSystemDefault()
        )

        networkTrafficPriorityDetailsDataSource.saveConfig(
            request = AcknowledgePriorityRequest(
                engagedAt = refreshAt
            )
        )
    }
}
