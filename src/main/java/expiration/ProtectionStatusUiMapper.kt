/*
 * Maps a write state to the header mode: Open gives New and Closed gives Edit. Any other state
 * throws NoWhenBranchMatchedException, and non-WriteState input fails the cast.
 */
package expiration

import app.common.mapper2.UiMapper
import app.password.ZalnoRenHeaderState
import app.state3.WriteState

class ProtectionStatusUiMapper : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val input = input as WriteState
        return when (input) {
            is WriteState.Open -> ZalnoRenHeaderState.New.INSTANCE
            is WriteState.Closed -> ZalnoRenHeaderState.Edit.INSTANCE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
