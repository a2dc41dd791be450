/*
 * Translates a string cloud environment id into the matching ServerEnvironment singleton and logs
 * each id it accepts.
 */
package app.prefs

import app.tracing.Logger2
import cloudenvironment.CloudEnvironmentIdToConfigurationMapper
import app.network.ServerEnvironment
import app.network.request.Environment

internal class CloudEnvironmentIdMapper(
    private val logger: Logger2,
) : CloudEnvironmentIdToConfigurationMapper {
    /**
     * Matching is exact and case-sensitive, so "Beta" or " beta" falls through to the else branch
     * and throws IllegalArgumentException.
     */
    override fun mapEnvironment(input: String): Environment {
        // Each key yields a shared INSTANCE, so repeated calls return the same object; for example
        // "theta" yields KeyThetaEnvironment while "theta-stage" yields ThetaStageEnvironment.
        return when(input){
            "openSyncDev" -> ServerEnvironment.OpensyncEnvironment.INSTANCE
            "openSyncDogfood" -> ServerEnvironment.OsyncEnvironment.INSTANCE
            "theta-stage" -> ServerEnvironment.ThetaStageEnvironment.INSTANCE
            "ci" -> ServerEnvironment.CiEnvironment.INSTANCE
            "tau" -> ServerEnvironment.TauEnvironment.INSTANCE
            "beta" -> ServerEnvironment.BetaEnvironment.INSTANCE
            "etna" -> ServerEnvironment.EtnaEnvironment.INSTANCE
            "iota" -> ServerEnvironment.IotaEnvironment.INSTANCE
            "delta" -> ServerEnvironment.DeltaEnvironment.INSTANCE
            "gamma" -> ServerEnvironment.GammaEnvironment.INSTANCE
            "kappa" -> ServerEnvironment.KappaEnvironment.INSTANCE
            "theta" -> ServerEnvironment.KeyThetaEnvironment.INSTANCE
            "thetadev" -> ServerEnvironment.ThetadevEnvironment.INSTANCE
            "dogfood" -> ServerEnvironment.DogfoodEnvironment.INSTANCE
            else -> throw java.lang.IllegalArgumentException("No configuration available for CloudEnvironmentId: $input")
        }.also {
            // Runs only after a match, because an unknown id throws before also is reached.
            logger.info("CloudId: $input")
        }
    }
}
