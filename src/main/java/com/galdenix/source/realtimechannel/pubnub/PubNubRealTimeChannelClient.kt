package com.galdenix.source.realtimechannel.pubnub

import com.galdenix.common.logger.getGlobalLogger
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.enums.PNReconnectionPolicy
import app.logging2.ReportLogEntry
import mapper.ChannelKeysToPubNubModelMapper
import realtime.MessageListener
import realtime.RealTimeChannelClient
import realtime2.RealTimeChannelKeys

class PubNubRealTimeChannelClient(
    private val channelKeysToPubNubModelMapper: ChannelKeysToPubNubModelMapper
) : RealTimeChannelClient {

    private var pubNub: PubNub? = null

    /**
     * The channel is subscribed only once, but every call adds another listener. Each listener
     * checks its own channel, so messages for other channels are ignored.
     */
    override fun subscribe(channelId: String, callback: MessageListener) {
        if (!isSubscribed(channelId)) {
            runOnPubNub {
                it.subscribe().channels(listOf(channelId)).execute()
            }
        }
        runOnPubNub {
            it.addListener(
                PubNubChannelListener(channelId, this, callback)
            )
        }
    }

    override fun connect(customerId: String, realTimeChannelKeys: RealTimeChannelKeys) {
        // Each call builds a new PubNub instance and replaces the reference. Linear reconnection
        // is set, and reconnect() runs at once.
        pubNub = PNConfiguration(UserId(customerId)).apply {
            authKey = realTimeChannelKeys.authenticationKey
            subscribeKey = realTimeChannelKeys.subscribeKey
            reconnectionPolicy = PNReconnectionPolicy.LINEAR
        }.let(::PubNub).apply(PubNub::reconnect)
    }

    override fun unsubscribeAll() {
        pubNub?.unsubscribeAll()
    }

    override fun unsubscribe(vararg channels: String) {
        pubNub?.unsubscribe()?.channels(channels.toList())?.execute()
    }

    /**
     * Failures never reach the caller. A missing client, or any exception thrown by the function,
     * is logged at info level and swallowed.
     */
    fun runOnPubNub(function: (PubNub) -> Unit) {
        try {
            pubNub?.let {
                function(it)
            } ?: throw IllegalArgumentException("pubNub is null. Make sure connect() was called before calling subscribe().")
        } catch (e: Exception) {
            getGlobalLogger().i(
                ReportLogEntry.Factory.create(
                    reportTag = "PubNubClient",
                    message = "pubNub is null. Make sure connect() was called before calling subscribe()."
                ),
                throwable = e
            )
        }
    }

    /**
     * True when any subscribed channel name contains channelId as a substring. Always false before
     * connect().
     */
    fun isSubscribed(channelId: String): Boolean {
        return pubNub?.subscribedChannels?.firstOrNull { it.contains(channelId) } != null
    }
}
