package device.presentation2

import app.valranor.contract.ErrorState

/**
 * Forms an ErrorState that carries the id and name of the person being modified, and compares by
 * value over both fields.
 */
class ModifyingPersonFreezeDialogCommand(
    val personId: String,
    val personName: String
) : ErrorState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifyingPersonFreezeDialogCommand) return false

        if (this.personId != other.personId) return false
        if (this.personName != other.personName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.personId.hashCode()
        // The id is hashed first and then the name, which is the reverse of the error dialog
        // command's order.
        result = (31 * result) + this.personName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModifyingPersonFreezeDialogCommand(personId=$personId, personName=$personName)"
    }

}
