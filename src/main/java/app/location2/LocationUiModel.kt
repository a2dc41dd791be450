/*
 * Holds the display state for one location row, with hand-written equals, hashCode and toString
 * that behave like a data class's and also include the fixed edit flag.
 */
package app.location2

class LocationUiModel(
    val id: String, val name: String, val membershipStatus: LocationMembershipStatus,
    val isMemberStatusEnabled: Boolean,
) {

    /**
     * Fixed at true for every instance, so it never tells two models apart in equals.
     */
    val isEditLocationEnabled: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationUiModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (membershipStatus != other.membershipStatus) return false
        if (isEditLocationEnabled != other.isEditLocationEnabled) return false
        return isMemberStatusEnabled == other.isMemberStatusEnabled
    }

    /**
     * Combines the fields in the same order as equals using the 31-multiplier scheme, with
     * booleans counting as 1 or 0, so equal models hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + membershipStatus.hashCode()
        result = 31 * result + (if (isEditLocationEnabled) 1 else 0)
        result = 31 * result + (if (isMemberStatusEnabled) 1 else 0)
        return result
    }

    override fun toString(): String =
        "LocationUiModel(id=$id, name=$name, membershipStatus=$membershipStatus, " +
            "isEditLocationEnabled=$isEditLocationEnabled, isMemberStatusEnabled=$isMemberStatusEnabled)"
}
