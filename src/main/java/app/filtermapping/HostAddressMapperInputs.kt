/*
 * A single map call does two steps. It first sorts the address into IP or website by the runtime
 * subtype of its config. It then picks the dialog from the exception's runtime type and uses that
 * flag to choose the wording. Only the address text is carried into the dialogs that name it.
 */
package app.filtermapping

import app.choice.HostDialogCommand
import app.choice.Status
import app.mapping4.PresentationMapper
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyApprovedDomainException
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyBlockedDomainException
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyExistsDomainException

/**
 * Maps a failed approve or block request to the dialog that tells of it, worded for an IP address
 * (Alpha, Beta, Delta, Epsilon) or a website (any other config). A failure with no dialog of its
 * own gives CancelDialogCommand.
 */
class HostAddressMapperInputs : PresentationMapper<HostAddressMapperInputs.MapperInput, HostDialogCommand>() {

    /**
     * A null hostAddressConfig is allowed and counts as a website. hostAddress is passed on only
     * to the dialogs that show the address.
     */
    data class MapperInput(
        val hostAddress: String,
        val hostAddressConfig: Status?,
        val exception: DomainException
    )

    override fun map(input: MapperInput): HostDialogCommand {
        /**
         * Only these four Status subtypes count as an IP address. For example, Status.Beta gives
         * IP wording, while null or any other subtype gives website wording.
         */
        val isIpAddress = when (input.hostAddressConfig) {
            is Status.Alpha, is Status.Beta, is Status.Delta, is Status.Epsilon -> true
            else -> false
        }
        /**
         * The already-exists case carries no address. An IP address gets EmptyDialogCommand and a
         * website gets ConfirmDialogCommand, so only the website path asks the user to confirm.
         */
        return when (input.exception) {
            is HostAddressAlreadyApprovedDomainException ->
                if (isIpAddress) HostDialogCommand.IpAddressAlreadyOnApprovedListDialogCommand(input.hostAddress)
                else HostDialogCommand.WebsiteAlreadyOnApprovedListDialogCommand(input.hostAddress)
            is HostAddressAlreadyBlockedDomainException ->
                if (isIpAddress) HostDialogCommand.IpAddressAlreadyOnBlockedListDialogCommand(input.hostAddress)
                else HostDialogCommand.WebsiteAlreadyOnBlockedListDialogCommand(input.hostAddress)
            is HostAddressAlreadyExistsDomainException ->
                if (isIpAddress) HostDialogCommand.EmptyDialogCommand else HostDialogCommand.ConfirmDialogCommand
            is UnprocessedDomainException ->
                if (isIpAddress) HostDialogCommand.IncorrectIpAddressInputDialogCommand(input.hostAddress)
                else HostDialogCommand.IncorrectWebsiteInputDialogCommand(input.hostAddress)
            else -> HostDialogCommand.CancelDialogCommand
        }
    }
}
