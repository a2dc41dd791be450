package uf0

/**
 * Outcome of a submitted rating: Allowed when the rating asks for a store review, Blocked when it
 * leads to the negative-feedback screen instead.
 */
sealed class SubmitUserRatingResult {
    object Allowed : SubmitUserRatingResult()
    object Blocked : SubmitUserRatingResult()
}
