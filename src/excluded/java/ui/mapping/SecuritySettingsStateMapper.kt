package ui.mapping

import androidx.fragment.app.u0_2
import configuration.Configuration
import configuration.PartnerConfigurationResponse
import core.DependencyProvider

class SecuritySettingsStateMapper : DependencyProvider<PartnerConfigurationResponse, Configuration>() {
    /**
     * The troubleshooting and rename flags are the negation of one check, while the digital
     * security flag uses a different check without negation.
     */
    override fun map(input: PartnerConfigurationResponse): Configuration {
        return Configuration(
            isHideTroubleShootingCard = !u0_2.j(input.settings?.troubleShooting),
            isHideRenameCard = !u0_2.j(input.settings?.rename),
            isHideTorreNix = u0_2.i(input.settings?.torreNix),
            admin = input.partner?.admin
        )
    }
}
