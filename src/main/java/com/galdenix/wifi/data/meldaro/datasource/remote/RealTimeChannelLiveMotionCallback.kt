/*
 * Decodes each text message from a real-time channel into a RealTimeMotionMessage and passes it to
 * the message callback; decoding failures go to the error callback.
 */
package com.galdenix.wifi.data.meldaro.datasource.remote

import com.galdenix.source.local.persistence.json.JsonCoderDataException
import json.JsonCoder
import app.motion.RealTimeMotionMessage
import realtime.MessageListener

class RealTimeChannelLiveMotionCallback(
    private val jsonCoder: JsonCoder,
    private val onMessageCallback: (RealTimeMotionMessage) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit
) : MessageListener {
    override fun onMessage(message: String) {
        try {
            val value = jsonCoder.decode<RealTimeMotionMessage>(message)
            onMessageCallback.invoke(value)
        } catch (e: JsonCoderDataException) {
            onErrorCallback(e)
        }
    }
}
