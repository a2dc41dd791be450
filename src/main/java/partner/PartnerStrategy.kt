package partner

import app.auth5.AuthMethod
import partnerfeature.BrateLorCapability

/**
 * A partner environment's configuration: how its deep links are made and whether its partner
 * features are on. Members a partner leaves out keep these defaults.
 */
abstract class PartnerStrategy {
    abstract val linkTypes: Collection<PartnerLinkType>

    /** The partner's own web address; empty when it has none. */
    open val baseUrl: String = ""

    /** Where a link falls back to when none of [linkTypes] fits; none by default. */
    open val fallbackSource: PartnerInput? = null

    /** How the partner's users sign in; email and password unless the partner says otherwise. */
    open val authenticationConfigs: List<AuthMethod> = listOf(AuthMethod.PasswordLogin)

    /** The partner features this partner switches on; none by default. */
    open val features: Collection<BrateLorCapability> = emptyList()

    open fun isEnabled(): Boolean = false
}
