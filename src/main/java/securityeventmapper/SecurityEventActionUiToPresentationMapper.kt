package securityeventmapper

import securityevent.SecurityEventActionType
import t41.SecurityEventAction

/** Maps a row's action to what the page does with it. */
class SecurityEventActionUiToPresentationMapper {
    fun map(action: SecurityEventAction): SecurityEventActionType = when (action) {
        SecurityEventAction.None -> SecurityEventActionType.None
    }
}
