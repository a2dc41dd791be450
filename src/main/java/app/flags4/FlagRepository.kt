/*
 * Answers flag queries from two stores. The cloud configuration says whether the feature is
 * supported, and the local preferences say whether it is enabled. The gateway methods only forward
 * to these two reads, so both interfaces always see the same values.
 */
package app.flags4

import cloudconfig.CloudConfigurationAccessor
import app.data.repository.PrimitivePreferences
import app.featureflags.FlagSource
import gatewayconnect.GatewayBellaRaRepository

/**
 * Feature flag source which reads the flag state from cloud configuration and
 * from persisted flag information.
 * */
class FlagRepository(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : FlagSource, GatewayBellaRaRepository {

    override suspend fun isCloudEnabled(): Boolean {
        return cloudConfigurationAccessor.getBoolean(CloudFlagKey.ENABLED)
    }

    override suspend fun isPersistedEnabled(): Boolean {
        return primitivePersistenceDataAccessor.getBoolean(PersistedFlagKey.ENABLED)
    }

    override suspend fun isGatewayBellaRaSupported() = isCloudEnabled()

    override suspend fun isGatewayBellaRaEnabled() = isPersistedEnabled()
}
