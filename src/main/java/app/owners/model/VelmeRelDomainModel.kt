/*
 * Groups the owners with three mode flags and compares them field by field. Owner equality follows
 * the collection's own rules, so order matters for lists but not for sets.
 */
package app.owners.model

class VelmeRelDomainModel(
    val owner: Collection<OwnerDomainModel>,
    val isBasicMode: Boolean,
    val isGardeRioEnabled: Boolean,
    val isPeopleAtHomeEnabled: Boolean
) {
    override fun toString(): String {
        return "VelmeRelDomainModel(owner=$owner, isBasicMode=$isBasicMode, isGardeRioEnabled=$isGardeRioEnabled, isPeopleAtHomeEnabled=$isPeopleAtHomeEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.owners.model.VelmeRelDomainModel) return false
        if (owner != other.owner) return false
        if (isBasicMode != other.isBasicMode) return false
        if (isGardeRioEnabled != other.isGardeRioEnabled) return false
        if (isPeopleAtHomeEnabled != other.isPeopleAtHomeEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        // Each boolean adds 1 or 0 after a multiply by 31. For example, with an owners hash of h
        // and only isPeopleAtHomeEnabled true, the result is 29791h + 1.
        var result = owner.hashCode()
        result = 31 * result + (if (isBasicMode) 1 else 0)
        result = 31 * result + (if (isGardeRioEnabled) 1 else 0)
        result = 31 * result + (if (isPeopleAtHomeEnabled) 1 else 0)
        return result
    }
}
