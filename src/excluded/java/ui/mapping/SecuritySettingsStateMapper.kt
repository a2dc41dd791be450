/*
 * Converts a partner configuration response into a Configuration of card-hiding flags plus the
 * partner's admin value. Troubleshooting and rename settings enable cards and are negated, whereas
 * the TorreNix setting is used directly as a hide flag.
 */
package ui.mapping

import androidx.fragment.app.orFalse
import androidx.fragment.app.orTrue
import configuration.Configuration
import model.PartnerConfigurationResponse
import mapper.DomainMapper as DependencyProvider
class SecuritySettingsStateMapper : DependencyProvider<PartnerConfigurationResponse, Configuration>() {
    override fun map(input: PartnerConfigurationResponse): Configuration {
        return Configuration(
            isHideTroubleShootingCard = !input.settings?.troubleShooting.orTrue(),
            isHideRenameCard = !input.settings?.rename.orTrue(),
            isHideTorreNix = input.settings?.torreNix.orFalse(),
            admin = input.partner?.admin
        )
    }
}
