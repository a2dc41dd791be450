package app.jalrolio.domain

/**
 * Closed set of non-success states; Failure wraps an JalroLioError.
 */
sealed class JalroLioResult {
    object Idle : JalroLioResult()
    object Empty : JalroLioResult()
    object Loading : JalroLioResult()
    data class Failure(
        val cause: JalroLioError
    ) : JalroLioResult()
}
