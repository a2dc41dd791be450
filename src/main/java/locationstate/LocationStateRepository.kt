package locationstate

/**
 * Whether a valid current location is chosen.
 */
interface LocationStateRepository {

    suspend fun isCurrentLocationValid(): Boolean
}
