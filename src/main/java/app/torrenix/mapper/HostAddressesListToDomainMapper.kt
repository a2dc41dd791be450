/*
 * Picks the domain host-address list for an approval outcome. Approved selects APPROVED, and every
 * other outcome falls into BLOCKED through the else branch.
 */
package app.torrenix.mapper

import app.meldevex.ApprovalOutcome
import mapper.DomainMapper
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType

class HostAddressesListToDomainMapper : DomainMapper<ApprovalOutcome, HostAddressesListType>() {

    override fun map(input: ApprovalOutcome): HostAddressesListType {
        return when (input) {
            is ApprovalOutcome.Approved -> {
                HostAddressesListType.APPROVED
            }
            else -> {
                HostAddressesListType.BLOCKED
            }
        }
    }
}
