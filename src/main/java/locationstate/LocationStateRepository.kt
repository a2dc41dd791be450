package locationstate

/**
 * Whether a valid current location is chosen.
 */
interface LocationStateRepository {

    suspend fun isCurrentLocationValid(): Boolean

    suspend fun isProvisioned(): Boolean

    suspend fun isLocationConfigured(): Boolean
}
