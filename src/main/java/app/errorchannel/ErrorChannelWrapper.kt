/*
 * Adapts ErrorChannelService to the ErrorChannelEventsRepository interface by returning the flow
 * from its errorEvents call unchanged, with no filtering or mapping.
 */
package app.errorchannel

import base.ChannelEvent
import channelrepository.ErrorChannelEventsRepository
import errorchannel.ErrorChannelService as ErrorChannelEventSource
import kotlinx.coroutines.flow.Flow

class ErrorChannelWrapper(private val errorChannelEventSource: ErrorChannelEventSource): ErrorChannelEventsRepository {

    override suspend fun getErrorChannelEvents(): Flow<ChannelEvent> {
        return errorChannelEventSource.errorEvents()
    }
}
