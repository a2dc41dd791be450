/*
 * Builds an approval outcome from a host address type by resolving its added and removed message
 * resource ids through Resources.
 */
package app.valvador.mapper

import android.content.res.Resources
import app.mapping4.PresentationMapper
import app.meldevex.ApprovalOutcome
import dataStatistics.ui.HostAddressTypes

class DeviceFeedbackStringsMapper(
    private val resources: Resources
): PresentationMapper<HostAddressTypes, ApprovalOutcome>() {
    override fun map(input: HostAddressTypes): ApprovalOutcome {
        // Only ApprovedAddressType yields Approved. Every other address type, including any added
        // later, falls into Blocked with its own two messages.
        return when (input) {
            HostAddressTypes.ApprovedAddressType -> ApprovalOutcome.Approved(
                addedMessage = resources.getString(
                    input.addedMessageResourceId
                ),
                removedMessage = resources.getString(
                    input.removedMessageResourceId
                )
            )

            else -> ApprovalOutcome.Blocked(
                addedMessage = resources.getString(
                    input.addedMessageResourceId
                ),
                removedMessage = resources.getString(
                    input.removedMessageResourceId
                )
            )
        }
    }
}
