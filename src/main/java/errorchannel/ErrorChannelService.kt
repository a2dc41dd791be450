package errorchannel

import base.ChannelEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's error channel: the network side sends events, the screens collect them. */
class ErrorChannelService {
    private val events = MutableSharedFlow<ChannelEvent>(extraBufferCapacity = 16)

    fun errorEvents(): Flow<ChannelEvent> = events

    suspend fun trySend(event: ChannelEvent) {
        events.emit(event)
    }

    suspend fun publish(event: ChannelEvent) {
        events.emit(event)
    }
}
