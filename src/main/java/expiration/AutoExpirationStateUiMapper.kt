/*
 * Maps a sync state to the internet-only password header mode: Idle gives New and Busy gives Edit.
 * Any other state throws NoWhenBranchMatchedException, and non-SyncState input fails the cast.
 */
package expiration

import app.common.mapper2.UiMapper
import app.password.InternetOnlyPasswordHeaderState
import app.state3.SyncState

class AutoExpirationStateUiMapper : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val input = input as SyncState
        return when (input) {
            is SyncState.Idle -> InternetOnlyPasswordHeaderState.New.INSTANCE
            is SyncState.Busy -> InternetOnlyPasswordHeaderState.Edit.INSTANCE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
