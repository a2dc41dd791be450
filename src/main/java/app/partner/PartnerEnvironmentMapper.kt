package app.partner

import partner.environment.PartnerEnvironmentProvider

/**
 * Names the build's partner flavor; this build is the default partner's production flavor.
 */
class PartnerEnvironmentMapper : PartnerEnvironmentProvider {
    override fun getPartnerEnvironment(): String = "plumeProduction"
}
