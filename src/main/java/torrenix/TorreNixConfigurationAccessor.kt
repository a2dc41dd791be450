package torrenix

/** Whether the location's security features (outside-home protection, digital security) are on. */
interface TorreNixConfigurationAccessor {

    suspend fun isMiroNexEnabled(): Boolean

    suspend fun isTorreNixEnabled(): Boolean
}
