package partner

/**
 * A kind of deep link a partner environment supports.
 */
sealed class PartnerLinkType {
    data class BranchLink @JvmOverloads constructor(val branchKey: String = "") : PartnerLinkType()

    object DirectLink : PartnerLinkType()

    object UniversalLink : PartnerLinkType()

    object WebLink : PartnerLinkType()
}
