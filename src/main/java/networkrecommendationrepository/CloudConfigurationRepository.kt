package networkrecommendationrepository

/**
 * The learn-more address of the primary and secondary networks, from the cloud configuration (for
 * GetPrimaryPriroVanLearnMoreUrlUseCaseImpl).
 */
interface CloudConfigurationRepository {
    fun getLearnMoreUrl(): String
}
