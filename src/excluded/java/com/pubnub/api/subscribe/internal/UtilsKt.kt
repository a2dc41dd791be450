/*
 * Extension functions on PubNub that start subscribe requests. handshake always sends timetoken 0,
 * and receiveMessages sends the timetoken and region it is given. Each call builds a new Subscribe
 * endpoint, runs it asynchronously and returns it as a Cancelable.
 */
package com.pubnub.api.subscribe.internal

import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.pubsub.Subscribe
import com.pubnub.api.endpoints.remoteaction.Cancelable
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.server.SubscribeEnvelope

fun PubNub.handshake(channels: List<String>, channelGroups: List<String>, callback: (result: SubscribeEnvelope?, status: PNStatus) -> Unit): Cancelable {
    val endpoint = Subscribe(this)
    endpoint.channels = channels
    endpoint.channelGroups = channelGroups
    endpoint.timetoken = 0L
    endpoint.async(callback)
    return endpoint
}

fun PubNub.receiveMessages(channels: List<String>, channelGroups: List<String>, timetoken: Long, region: String, callback: (result: SubscribeEnvelope?, status: PNStatus) -> Unit): Cancelable {
    val endpoint = Subscribe(this)
    endpoint.channels = channels
    endpoint.channelGroups = channelGroups
    endpoint.timetoken = timetoken
    endpoint.region = region
    val filterExpression = configuration.filterExpression
    // A blank filter expression, whether empty or only whitespace, is passed as null instead of
    // the blank string. handshake never sets a filter or a region.
    endpoint.filterExpression = if (filterExpression.isBlank()) null else filterExpression
    endpoint.async(callback)
    return endpoint
}
