package realtime

import realtime2.RealTimeChannelKeys

/**
 * Client of the realtime channel service: connects with the customer's keys and subscribes
 * listeners to channels by name.
 */
interface RealTimeChannelClient {
    fun connect(customerId: String, realTimeChannelKeys: RealTimeChannelKeys)

    fun subscribe(channelId: String, callback: MessageListener)

    fun unsubscribe(vararg channels: String)

    fun unsubscribeAll()
}
