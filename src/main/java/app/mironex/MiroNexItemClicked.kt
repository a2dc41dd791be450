/*
 * An event that carries the clicked device's UI model. Equality, hash code and string form all
 * come from that single model, so two events for the same model compare equal and hash alike.
 */
package app.mironex

import app.selvolio.status.MiroNexDeviceUiModel
import event.BaseEvent

class MiroNexItemClicked(
    val miroNex: MiroNexDeviceUiModel
) : BaseEvent() {
    override fun toString(): String {
        return "MiroNexItemClicked(miroNex=$miroNex)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiroNexItemClicked) return false

        if (miroNex != other.miroNex) return false

        return true
    }

    override fun hashCode(): Int {
        return miroNex.hashCode()
    }
}
