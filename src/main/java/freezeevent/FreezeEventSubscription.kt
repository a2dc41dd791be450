package freezeevent

/** A source that reloads when a freeze schedule boundary passes (the device and person sources). */
interface FreezeEventSubscription {
    suspend fun onFreezeEvent()
}
