package networkrecommendationrepository

/**
 * The learn-more address of the primary and secondary networks, from the cloud configuration.
 * Written for the build from its caller (GetPrimaryPriroVanLearnMoreUrlUseCaseImpl); missing in the
 * first commit.
 */
interface CloudConfigurationRepository {
    fun getLearnMoreUrl(): String
}
