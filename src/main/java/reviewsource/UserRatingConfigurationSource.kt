package reviewsource

import kotlinx.coroutines.flow.Flow

/** The rating configuration: a rating at or above threshold counts as positive. */
interface UserRatingConfigurationSource {
    suspend fun get(): Flow<UserRatingConfiguration>
}

data class UserRatingConfiguration(val threshold: Int)
