package app.torrenix.mapper

import app.meldevex.ApprovalOutcome
import app.mapping4.SerializingEncoder
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType

/**
 * Picks the domain list that an approval outcome writes to.
 */
internal class HostAddressesListToDomainMapper : SerializingEncoder<ApprovalOutcome, HostAddressesListType>() {

    override fun encodeSerializableImpl(input: ApprovalOutcome): HostAddressesListType {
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
