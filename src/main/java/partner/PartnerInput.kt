package partner

/**
 * Where a partner's deep link falls back to.
 */
sealed class PartnerInput {
    /** The app's own default link handling. */
    object Default : PartnerInput()

    /** A partner's own branding, by the partner's name. */
    data class Partner(val name: String) : PartnerInput()
}
