/*
 * Manages one PubNub connection and a per-channel registry of PubNubChannelListener objects that
 * route incoming events to MessageListener callbacks. connect() must run first because it builds
 * the PubNub instance; until then runOnPubNub logs and skips every subscribe. subscribe() joins a
 * channel once but adds a new listener on each call. unsubscribe and unsubscribeAll drop both the
 * channel subscription and its listeners, and the listener map is only touched inside synchronized
 * blocks.
 */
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
     * Keyed by channel ID, this holds each listener added to the current instance so it can be
     * removed again on unsubscribe.
     */
    private val listeners = mutableMapOf<String, MutableList<PubNubChannelListener>>()

    override fun subscribe(channelId: String, callback: MessageListener) {
        // The server-side subscribe runs only for a channel not yet subscribed, but the listener
        // below is added either way. Two calls for one channel therefore give two callbacks per
        // message.
        if (!isSubscribed(channelId)) {
            runOnPubNub {
                it.subscribe().channels(listOf(channelId)).execute()
            }
        }
        runOnPubNub {
            val listener = PubNubChannelListener(channelId, this, callback)
            it.addListener(listener)
            synchronized(listeners) { listeners.getOrPut(channelId) { mutableListOf() }.add(listener) }
        }
    }

    override fun connect(customerId: String, realTimeChannelKeys: RealTimeChannelKeys) {
        // Each call destroys the previous PubNub instance, drops its listeners, and builds a new
        // one. Linear reconnection is set, and reconnect() runs at once.
        pubNub?.destroy()
        // The old listeners were attached to the destroyed instance, so the map is emptied rather
        // than removing them one by one.
        synchronized(listeners) { listeners.clear() }
        pubNub = PNConfiguration(UserId(customerId)).apply {
            authKey = realTimeChannelKeys.authenticationKey
            subscribeKey = realTimeChannelKeys.subscribeKey
            reconnectionPolicy = PNReconnectionPolicy.LINEAR
        }.let(::PubNub).apply(PubNub::reconnect)
    }

    override fun unsubscribeAll() {
        pubNub?.unsubscribeAll()
        synchronized(listeners) {
            listeners.values.flatten().forEach { listener -> pubNub?.removeListener(listener) }
            listeners.clear()
        }
    }

    override fun unsubscribe(vararg channels: String) {
        pubNub?.unsubscribe()?.channels(channels.toList())?.execute()
        synchronized(listeners) {
            channels.forEach { channel ->
                listeners.remove(channel)?.forEach { listener -> pubNub?.removeListener(listener) }
            }
        }
    }

    fun runOnPubNub(function: (PubNub) -> Unit) {
        // Any exception, including one thrown inside function, is caught and logged at info level
        // with the same not-connected message, so callers never see a failure.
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
     * True when channelId is among the subscribed channel names. Always false before
     * connect().
     */
    fun isSubscribed(channelId: String): Boolean {
        return pubNub?.subscribedChannels?.firstOrNull { it == channelId } != null
    }
}
