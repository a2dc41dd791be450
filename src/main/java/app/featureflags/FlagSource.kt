package app.featureflags

/** A feature flag read from the cloud configuration and from the value persisted on the phone. */
interface FlagSource {

    suspend fun isCloudEnabled(): Boolean

    suspend fun isPersistedEnabled(): Boolean
}
