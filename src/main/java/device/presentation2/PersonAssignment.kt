package device.presentation2

/**
 * Records whether a person is assigned: AssignedPerson holds the name and compares by it, and
 * UnassignedPerson is the single shared "none" case.
 */
sealed class PersonAssignment {
    class AssignedPerson(val personName: String) : PersonAssignment() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssignedPerson) return false

            if (personName != other.personName) return false

            return true
        }

        override fun hashCode(): Int {
            return personName.hashCode()
        }

        override fun toString(): String {
            // The text form prints as "Assigned", not the class name.
            return "Assigned(personName=$personName)"
        }
    }

    /**
     * UnassignedPerson is an object, so it compares by identity.
     */
    object UnassignedPerson : PersonAssignment()
}
