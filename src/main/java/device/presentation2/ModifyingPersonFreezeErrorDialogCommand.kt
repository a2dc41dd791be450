package device.presentation2

import app.valranor.contract.ErrorState

/**
 * Forms an ErrorState that carries the name and id of a person, and compares by value over both
 * fields, with the name first.
 */
class ModifyingPersonFreezeErrorDialogCommand(
    val personName: String,
    val personId: String
) : ErrorState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check matches only this class, so a ModifyingPersonFreezeDialogCommand with the
        // same name and id is never equal to it.
        if (other !is ModifyingPersonFreezeErrorDialogCommand) return false

        if (personName != other.personName) return false
        if (personId != other.personId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.personName.hashCode()
        result = (31 * result) +  this.personId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModifyingPersonFreezeErrorDialogCommand(personName=$personName, personId=$personId)"
    }

}
