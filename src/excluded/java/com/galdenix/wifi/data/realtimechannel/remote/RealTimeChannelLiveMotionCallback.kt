/*
 * Decodes each raw text message from a real-time channel into a RealTimeMessage and hands it to
 * the supplied message callback. Decoding failures go to the error callback.
 */
package com.galdenix.wifi.data.realtimechannel.remote

import com.galdenix.common.data.coder.JsonCoderDataException
import com.galdenix.common.logger.globalLogger
import pl.LogMessage
import qk.RealTimeMessage
import sg.JsonCoder
import xj.RealTimeChannelCallback

internal class RealTimeChannelLiveMotionCallback(
    private val jsonCoder: JsonCoder,
    private val onMessageCallback: (RealTimeMessage) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit,
) : RealTimeChannelCallback {

    override fun onMessageReceived(message: String) {
        try {
            onMessageCallback(jsonCoder.decode(message))
        } catch (exception: JsonCoderDataException) {
            onErrorCallback(exception)
        } catch (exception: Exception) {
            // Any other exception, including one thrown by onMessageCallback itself, is only
            // logged and never reaches onErrorCallback.
            globalLogger().logError(LogMessage("RealTimeClientCallback", "Could not receive message"), exception)
        }
    }
}
