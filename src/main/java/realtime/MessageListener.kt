package realtime

/**
 * Receives each message published on a realtime channel, as its raw text.
 */
fun interface MessageListener {
    fun onMessage(message: String)
}
