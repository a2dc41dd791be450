/*
 * Maps a read state to the guest password header mode: Open gives New and Closed gives Edit. Other
 * states throw NoWhenBranchMatchedException.
 */
package expiration

import app.common.mapper2.UiMapper
import app.password.GuestPasswordHeaderState
import app.state3.ReadState

class DeviceStatusUiMapper : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val input = input as ReadState
        return when (input) {
            is ReadState.Open -> GuestPasswordHeaderState.New.INSTANCE
            is ReadState.Closed -> GuestPasswordHeaderState.Edit.INSTANCE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
