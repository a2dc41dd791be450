package reviewsource

import kotlinx.coroutines.flow.Flow
import reviewmodel.InAppReviewRequest

/** The in-app review requests made so far (InAppReviewDataSource's overrides). */
interface InAppReviewSource {
    suspend fun onStart()

    suspend fun onStop()

    suspend fun onClear()

    suspend fun saveInAppReview(request: InAppReviewRequest)

    suspend fun get(): Flow<Collection<InAppReviewRequest>>
}
