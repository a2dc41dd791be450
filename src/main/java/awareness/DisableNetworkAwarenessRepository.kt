package awareness

/** Turns network awareness (traffic priority and traffic monitoring) off. */
interface DisableNetworkAwarenessRepository {
    suspend fun disableNetworkAwareness()
}
