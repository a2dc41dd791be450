package app.prefs

import app.tracing.Logger2
import networkclientapi.CloudEnvironmentIdToConfigurationMapper
import app.network.ServerEnvironment
import networkrequest.RequestConfiguration

internal class CloudEnvironmentIdMapper(
    private val logger: Logger2,
) : CloudEnvironmentIdToConfigurationMapper {
    /**
     * Maps a cloud environment id string to its request configuration; matching is exact and
     * case-sensitive.
     */
    override fun mapEnvironment(input: String): RequestConfiguration {
        return when(input){
            "openSyncDev" -> ServerEnvironment.OpensyncEnvironment
            "openSyncDogfood" -> ServerEnvironment.OsyncEnvironment
            "theta-stage" -> ServerEnvironment.ThetaStageEnvironment
            "ci" -> ServerEnvironment.CiEnvironment
            "tau" -> ServerEnvironment.TauEnvironment
            "beta" -> ServerEnvironment.BetaEnvironment
            "etna" -> ServerEnvironment.EtnaEnvironment
            "iota" -> ServerEnvironment.IotaEnvironment
            "delta" -> ServerEnvironment.DeltaEnvironment
            "gamma" -> ServerEnvironment.GammaEnvironment
            "kappa" -> ServerEnvironment.KappaEnvironment
            "theta" -> ServerEnvironment.KeyThetaEnvironment
            "thetadev" -> ServerEnvironment.ThetadevEnvironment
            "dogfood" -> ServerEnvironment.DogfoodEnvironment
            else -> throw java.lang.IllegalArgumentException("No configuration available for CloudEnvironmentId: $input")
        }.also {
            // Logged only after a successful match, since the throw above skips this block.
            logger.info("CloudId: $input")
        }
    }
}
