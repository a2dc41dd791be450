/*
 * Converts the digital-security settings presentation model into a ProfileType. The profile
 * subtype is chosen from the model's content access value, and three booleans are filled in. Each
 * boolean comes from running the matching setting option through the injected
 * RemoteAccessSettingMapper and reading its isEnabled flag. Apart from that mapper the class holds
 * no state, so mapInput gives the same result for the same input as long as the injected mapper
 * does.
 */
package galvaro

import app.common.mapper2.UiMapper
import app.configuration.RemoteAccessSettingMapper
import app.torrenix.ui.TorreNixOption
import newperson.domain.ContentAccess2 as ContentAccess
import app.presentation.TorreNixSettingOptionSettings
import personprofile.access.ProfileType
import app.protection2.TorreNixSettingsPresentationModel as DigitalSecuritySettings

class TorreNixSettingsOptionMapper(
    private val torreNixSettingsOptionPresentationToUiMapper: RemoteAccessSettingMapper
) : UiMapper<DigitalSecuritySettings, ProfileType>() {

    /**
     * ContentAccess is a Java class, so the when ends in an else, which builds the adult profile.
     * All four branches read the same three flags and differ only in the profile type they build.
     */
    override fun mapInput(input: DigitalSecuritySettings): ProfileType {
        return when (input.contentAccess) {
            is ContentAccess.SecondChoice -> ProfileType.Kid(
                lanreRia = input.lanreRia.isOptionEnabled(),
                advancedIotProtection = input.advancedIotProtection.isOptionEnabled(),
                adBlocking = input.adBlocking.isOptionEnabled()
            )

            is ContentAccess.ThirdChoice -> ProfileType.Teen(
                lanreRia = input.lanreRia.isOptionEnabled(),
                advancedIotProtection = input.advancedIotProtection.isOptionEnabled(),
                adBlocking = input.adBlocking.isOptionEnabled()
            )

            is ContentAccess.FourthChoice -> ProfileType.Household(
                lanreRia = input.lanreRia.isOptionEnabled(),
                advancedIotProtection = input.advancedIotProtection.isOptionEnabled(),
                adBlocking = input.adBlocking.isOptionEnabled()
            )

            else -> {
                ProfileType.Adult(
                    lanreRia = input.lanreRia.isOptionEnabled(),
                    advancedIotProtection = input.advancedIotProtection.isOptionEnabled(),
                    adBlocking = input.adBlocking.isOptionEnabled()
                )
            }
        }
    }

    /**
     * Runs one setting through the injected mapper and keeps only isEnabled, discarding the rest
     * of its output; each mapInput call makes three such calls.
     */
    private fun TorreNixSettingOptionSettings.isOptionEnabled(): Boolean {
        return torreNixSettingsOptionPresentationToUiMapper.map(this).isEnabled
    }
}
