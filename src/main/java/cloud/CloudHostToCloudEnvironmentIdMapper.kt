/*
 * Finds the environment id whose server environment uses a given host. It logs each match and
 * throws for an unknown host.
 */
package cloud

import app.network.ServerEnvironment
import app.tracing.Logger2

/** Maps a cloud host back to its cloud environment id (the reverse of app.prefs.CloudEnvironmentIdMapper). */
class CloudHostToCloudEnvironmentIdMapper(
    private val logger: Logger2,
) {
    /**
     * The map is keyed by id, so a host lookup scans all 14 entries. mapOf keeps this order, so if
     * two environments shared a host, the earlier key would win.
     */
    private val environments: Map<String, ServerEnvironment> = mapOf(
        "openSyncDev" to ServerEnvironment.OpensyncEnvironment.INSTANCE,
        "openSyncDogfood" to ServerEnvironment.OsyncEnvironment.INSTANCE,
        "theta-stage" to ServerEnvironment.ThetaStageEnvironment.INSTANCE,
        "ci" to ServerEnvironment.CiEnvironment.INSTANCE,
        "tau" to ServerEnvironment.TauEnvironment.INSTANCE,
        "beta" to ServerEnvironment.BetaEnvironment.INSTANCE,
        "etna" to ServerEnvironment.EtnaEnvironment.INSTANCE,
        "iota" to ServerEnvironment.IotaEnvironment.INSTANCE,
        "delta" to ServerEnvironment.DeltaEnvironment.INSTANCE,
        "gamma" to ServerEnvironment.GammaEnvironment.INSTANCE,
        "kappa" to ServerEnvironment.KappaEnvironment.INSTANCE,
        "theta" to ServerEnvironment.KeyThetaEnvironment.INSTANCE,
        "thetadev" to ServerEnvironment.ThetadevEnvironment.INSTANCE,
        "dogfood" to ServerEnvironment.DogfoodEnvironment.INSTANCE,
    )

    fun map(host: String): String {
        // The match is on the exact string. For example, a host equal to BetaEnvironment's host
        // returns "beta", while a host matching no entry throws IllegalArgumentException carrying
        // that host.
        val cloudEnvironmentId = environments.entries.firstOrNull { it.value.host == host }?.key
            ?: throw IllegalArgumentException("No CloudEnvironmentId available for host: $host")
        logger.info("CloudHost: $host -> CloudId: $cloudEnvironmentId")
        return cloudEnvironmentId
    }
}
