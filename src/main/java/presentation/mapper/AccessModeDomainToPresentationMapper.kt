/*
 * Turns a domain AccessMode into the matching UI action: Limited yields IspNameUiAction and Full
 * yields FullAccessUiAction.
 */
package presentation.mapper

import app.isp.speedhistory.AccessModeUiAction
import app.mapping4.PresentationMapper
import network.domain.AccessMode

class AccessModeDomainToPresentationMapper : PresentationMapper<Any, AccessModeUiAction>() {
    /**
     * Input that is not an AccessMode throws ClassCastException at the cast.
     */
    override fun map(input: Any): AccessModeUiAction = when (input as AccessMode) {
        AccessMode.Limited -> AccessModeUiAction.IspNameUiAction
        AccessMode.Full -> AccessModeUiAction.FullAccessUiAction
    }
}
