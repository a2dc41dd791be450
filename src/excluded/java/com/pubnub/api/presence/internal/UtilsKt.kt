/*
 * Extension functions on PubNub that each build a fresh presence endpoint (Leave, Heartbeat or
 * SetState) for the given channels and channel groups. Each one starts the endpoint asynchronously
 * with the caller's callback and returns it as a Cancelable. No state is shared between calls.
 */
package com.pubnub.api.presence.internal

import com.pubnub.api.Endpoint
import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.presence.Heartbeat
import com.pubnub.api.endpoints.presence.Leave
import com.pubnub.api.endpoints.presence.SetState
import com.pubnub.api.endpoints.remoteaction.Cancelable
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.pubnub.api.models.server.Envelope
import json.adapter.PresenceStateBody

fun PubNub.iAmAway(channels: List<String>, channelGroups: List<String>, callback: (success: Boolean?, status: PNStatus) -> Unit): Cancelable {
    val endpoint = Leave(this)
    endpoint.channels = channels
    endpoint.channelGroups = channelGroups
    endpoint.async(callback)
    return endpoint
}

fun PubNub.iAmHere(channels: List<String>, channelGroups: List<String>, callback: (success: Boolean?, status: PNStatus) -> Unit): Cancelable {
    val endpoint: Endpoint<Void, Boolean> = Heartbeat(this, channels, channelGroups)
    endpoint.async(callback)
    return endpoint
}

fun PubNub.setPresenceState(channels: List<String>, channelGroups: List<String>, state: Any, callback: (result: PNSetStateResult?, status: PNStatus) -> Unit): Cancelable {
    // The state is set for this client's own uuid, which is read from the configuration at call
    // time, so a later change to the uuid affects only later calls.
    val endpoint: Endpoint<Envelope<PresenceStateBody>, PNSetStateResult> = SetState(this, channels, channelGroups, state, this.configuration.uuid)
    endpoint.async(callback)
    return endpoint
}
