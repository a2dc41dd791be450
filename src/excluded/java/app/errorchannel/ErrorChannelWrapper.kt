package app.errorchannel

import app.errorchannel2.ErrorChannelEventSource
import app.flow.Flow2

/**
 * Exposes the error events of the wrapped source unchanged, so callers of the repository see
 * exactly what that source emits.
 */
class ErrorChannelWrapper(private val errorChannelEventSource: ErrorChannelEventSource): ErrorChannelEventsRepository {

    override suspend fun getErrorEvents(): Flow2<ChannelEvent> {
        return errorChannelEventSource.errorEvents()
    }
}
