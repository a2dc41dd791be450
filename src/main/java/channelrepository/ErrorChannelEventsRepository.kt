package channelrepository

import base.ChannelEvent
import kotlinx.coroutines.flow.Flow

/** The error events the network side publishes (unauthorized, forbidden access). */
interface ErrorChannelEventsRepository {
    suspend fun getErrorChannelEvents(): Flow<ChannelEvent>
}
