/*
 * Forwards PubNub messages and signals for one channel to a MessageListener as strings, and sends
 * error statuses to analytics. Each event is checked against this listener's channel and the
 * client's current subscription before the callback runs.
 */
package com.galdenix.source.realtimechannel.pubnub

import app.analytics.events.PubNubStatusEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import realtime.MessageListener

class PubNubChannelListener(
    private val channel: String,
    private val client: PubNubRealTimeChannelClient,
    private val callback: MessageListener,
) : SubscribeCallback.BaseSubscribeCallback() {

    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        // The instance hands every event to every added listener, so the channel match keeps
        // callbacks apart. The isSubscribed check drops events that arrive after the channel was
        // unsubscribed.
        if (pnMessageResult.channel == channel && client.isSubscribed(channel)) {
            callback.onMessage(pnMessageResult.message.toString())
        }
    }

    override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {
        if (pnSignalResult.channel == channel && client.isSubscribed(channel)) {
            callback.onMessage(pnSignalResult.message.toString())
        }
    }

    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
        if (pnStatus.isError) {
            // Only error statuses that carry error information are reported; all other statuses
            // are ignored.
            pnStatus.errorData?.information?.let {
                globalAnalyticsReporter().report(PubNubStatusEvent.Status(it))
            }
        }
    }
}
