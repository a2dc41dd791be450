package node.mapping

import mapper.DomainMapper
import node.model.NodeResult as ClaimNodeResponse
import onboarding.claim.ContactSupport
import onboarding.claim.NodeClaimingResult

/**
 * Maps a [MapperInput], which carries besides the claim node response:
 * - isContactSupportEnabled denotes whether contacting customer support is available or not
 * - isCallSupportEnabled indicates whether support phone number needs to be presented to the user for contacting
 * support
 * - supportPhoneNumber refers to phone number which user can call to contact customer support
 * - isSupportEmailEnabled denotes whether support email address needs to be presented to the user for contacting
 * support
 * - supportEmail refers to email address using which user can send email to customer support
 * - chatSupportEnabled denotes whether support web chat needs to be presented to the user for contacting
 * support
 * - chatSupportUrl refers to url using which user can launch chat window to contact chat support
 */
class ClaimNodeResponseMapper constructor(
    val claimingFailedReasonDataToDomainMapper: ClaimingErrorDataToDomainMapper
) : DomainMapper<ClaimNodeResponseMapper.MapperInput, NodeClaimingResult>() {

    /**
     * A failure carries contact support details only when isContactSupportEnabled is true;
     * otherwise UnavailableContactSupport is used and the phone, email and chat fields are
     * ignored.
     */
    override fun map(input: MapperInput): NodeClaimingResult {
        // The when covers both response types, so adding a ClaimNodeResponse subtype forces a new
        // branch here.
        return when (input.claimNodeResponse) {
            is ClaimNodeResponse.Success -> NodeClaimingResult.Success(
                nodeId = input.claimNodeResponse.nodeId,
                allNodes = input.claimNodeResponse.allNodes.toList()
            )

            is ClaimNodeResponse.Failure -> NodeClaimingResult.Failure(
                nodeId = input.claimNodeResponse.nodeId,
                nodeClaimingException = claimingFailedReasonDataToDomainMapper
                    .toDomain(input.claimNodeResponse.nodeClaimingException),
                contactSupport = when (input.isContactSupportEnabled) {
                    // Each channel flag is copied as given, so a channel may be enabled with an
                    // empty number, email or url.
                    true -> ContactSupport.ContactSupportDomainModel(
                        isCallSupportEnabled = input.isCallSupportEnabled,
                        supportPhoneNumber = input.supportPhoneNumber,
                        isSupportEmailEnabled = input.isSupportEmailEnabled,
                        supportEmail = input.supportEmail,
                        chatSupportEnabled = input.chatSupportEnabled,
                        chatSupportUrl = input.chatSupportUrl
                    )

                    false -> ContactSupport.UnavailableContactSupport
                }
            )
        }
    }

    /**
     * Bundles the claim response with the support settings, because a failed claim needs both to
     * build its result.
     */
    data class MapperInput(
        val claimNodeResponse: ClaimNodeResponse,
        val isContactSupportEnabled: Boolean,
        val isCallSupportEnabled: Boolean,
        val supportPhoneNumber: String,
        val isSupportEmailEnabled: Boolean,
        val supportEmail: String,
        val chatSupportEnabled: Boolean,
        val chatSupportUrl: String
    )
}
