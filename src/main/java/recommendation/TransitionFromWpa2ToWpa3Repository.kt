package recommendation

/**
 * Moves the home network from WPA2 to WPA3 (TransitionFromWpa2ToWpa3NetworkUseCaseImpl,
 * TransitionFromWpa2ToWpa3DataRepository).
 */
interface TransitionFromWpa2ToWpa3Repository {
    suspend fun transitionFromWpa2ToWpa3()
}
