package partner.environment

/**
 * Names the partner environment (flavor) the app is built for.
 */
interface PartnerEnvironmentProvider {
    fun getPartnerEnvironment(): String
}
