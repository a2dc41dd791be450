package reviewsource

import app.tracking.FeatureKey
import cloudconfig.CloudConfigurationAccessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Reads the user rating configuration from the cloud configuration. */
class UserRatingConfigurationDataSource(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : UserRatingConfigurationSource {

    /**
     * The threshold is read on every collection, so a refreshed cloud configuration applies to
     * the next rating.
     */
    override suspend fun get(): Flow<UserRatingConfiguration> = flow {
        emit(UserRatingConfiguration(threshold = cloudConfigurationAccessor.getInt(UserRatingThresholdKey)))
    }

    /** Cloud configuration key of the lowest rating that counts as positive. */
    object UserRatingThresholdKey : FeatureKey("app_rating_threshold")
}
