package usage

/**
 * Date range a usage page covers; Empty when there is no range to show.
 */
sealed class UsageRange {
    object Empty : UsageRange()

    data class Range(
        val startInMilliseconds: Long,
        val endInMilliseconds: Long
    ) : UsageRange()
}
