package recommendation

/**
 * Moves the home network from WPA2 to WPA3. Written for the build from its callers
 * (TransitionFromWpa2ToWpa3NetworkUseCaseImpl, TransitionFromWpa2ToWpa3DataRepository); missing in
 * the first commit.
 */
interface TransitionFromWpa2ToWpa3Repository {
    suspend fun transitionFromWpa2ToWpa3()
}
