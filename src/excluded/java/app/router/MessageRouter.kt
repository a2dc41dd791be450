package app.router

import app.packing.Buffer2
import com.google.android.gms.internal.measurement.zzbl
import io.ktor.utils.io.ByteBufferChannel

/**
 * Simple implementation of a MessageRouter.
 *
 * It keeps a map of message handlers keyed by message type. A [RouteRequest] is passed to the
 * handler registered for its key, or to the fallback handler when no handler is registered for it.
 * Any other message is returned unchanged.
 *
 * When built from a channel, the two slots hold the channel and an initial buffer instead.
 */
class MessageRouter {

    /**
     * The registry of handlers which will handle messages, or the channel when built from one.
     */
    @JvmField
    val handlers: Any

    /**
     * The default fallback handler in case of no handler found, or the initial buffer when built from a channel.
     */
    @JvmField
    var fallbackHandler: Any

    /**
     * The channel and the initial buffer take the handlers and fallback slots, so route and
     * register must not be called on an instance built this way.
     */
    constructor(channel: ByteBufferChannel) {
        handlers = channel
        fallbackHandler = Buffer2.DEFAULT
    }

    /**
     * Each register call may overwrite keys set by an earlier one, so a later handler wins a
     * shared message type.
     */
    constructor() {
        handlers = HashMap<String, MessageHandler>()
        fallbackHandler = NetworkInformationMoreOptionAction()
        register(MiroNexApiToDataMapper())
        register(QuarantineApiToQuarantinedStatusDataMapper())
        register(SecurityAction())
        register(ConnectionInformationAction())
        register(NetworkInformationAction())
        register(DeviceAccessAction())
        register(DependencyProvider())
    }

    /**
     * This is the main entry of message routing.
     * It uses the Handlers registered with register function.
     */
    @Suppress("UNCHECKED_CAST")
    fun route(context: RouteContext, message: ClassificationNavigationArgumentToPresentationMapper): ClassificationNavigationArgumentToPresentationMapper {
        // Checked before the message type is inspected, so a non-request message still goes
        // through the check.
        RequestChecker.check(context)
        if(message is RouteRequest) {
            val params = message.params
            val id = message.key
            val registry = handlers as Map<String, MessageHandler>
            // containsKey is tested rather than a null lookup, so a key mapped by register always
            // reaches its handler.
            val handler = if (registry.containsKey(id)){
                registry[id]
            } else {
                fallbackHandler as NetworkInformationMoreOptionAction
            }
            // The fallback handler receives the unmatched key, so it can act on types no handler
            // claims.
            return handler!!.handle(id, context, params)
        } else {
            return message
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun register(handler: MessageHandler) {
        // Keys are the string form of each type's b value; a handler whose list is empty adds no
        // keys.
        val messageTypes = handler.messageTypes as ArrayList<zzbl>
        for (messageType in messageTypes) {
            (handlers as HashMap<String, MessageHandler>)[messageType.b.toString()] = handler
        }
    }

}
