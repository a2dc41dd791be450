/*
 * Routes Ktor client log messages into the network client. Every message goes to its debug logger.
 * Request, response and origin trace lines also start a timed event, but only when a session
 * manager exists.
 */
package network.client.logging

import io.ktor.client.plugins.logging.Logger
import app.tracing.TimeEventLogger
import com.galdenix.source.network.NetworkClient

class NetworkClientLogger(private val client: NetworkClient) : Logger {
    override fun log(message: String) {
        client.logger.d(message)
        // With no session manager, logging stops after the debug line and no event is started.
        val sessionManager = client.sessionManager ?: return

        // Only request, response and origin trace lines become timed events
        val event = when {
            message.contains("REQUEST:") -> TimeEventLogger.TimeEventTemplate(
                "${message}",
                (0xff_70_40_00).toLong()
            )
            message.contains("RESPONSE:") -> TimeEventLogger.TimeEventTemplate(
                "${message}",
                (0xff_70_40_00).toLong()
            )
            message.contains("FROM:") -> TimeEventLogger.TimeEventTemplate(
                "${message}",
                (0xff_70_40_00).toLong()
            )
            else -> null
        }
        // Messages matching none of the three markers give null and start nothing.
        event?.let { sessionManager.startEvent(it) }
    }
}
