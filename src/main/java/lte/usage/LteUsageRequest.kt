package lte.usage

/**
 * Represents a request for LTE usage information.
 *
 * @property periodOffset offset of the requested period
 * @property periodType type of the requested period
 */
class LteUsageRequest(
    val periodOffset: Int,
    val periodType: LteUsageTypePresentation
) {

    /**
     * The printed name differs from the class name, so log searches must use the printed one.
     */
    override fun toString(): String {
        return "LteUsageRequestPresentationModel(" +
                "periodOffset=$periodOffset, " +
                "periodType=$periodType)"
    }

    /**
     * Equal when both the offset and the period type match, which lets requests be compared by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LteUsageRequest) return false

        if (periodOffset != other.periodOffset) return false
        if (periodType != other.periodType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = periodOffset.hashCode()
        result = 31 * result + periodType.hashCode()
        return result
    }
}
