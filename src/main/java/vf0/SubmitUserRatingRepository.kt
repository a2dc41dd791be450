package vf0

import uf0.SubmitUserRatingResult

/** Records a user's rating and decides where it leads (SubmitUserRatingDataRepository's override). */
interface SubmitUserRatingRepository {
    suspend fun submitUserRating(networkCount: Int): SubmitUserRatingResult
}
