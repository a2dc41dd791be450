package vlanmapper

import android.content.res.Resources
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import com.plumewifi.plume.R

/**
 * The VLAN PPPoE screen's password row subtitle: the password is never shown, a set one is masked
 * and an empty one asks to be set.
 */
class TeldaLiaUiToPasswordSubtitleMapper(private val resources: Resources) {

    fun transform(input: TeldaLiaUiModel): String =
        if (input.password.isBlank()) {
            resources.getString(R.string.advanced_configuration_pppoe_password_tap_to_set)
        } else {
            "*********"
        }
}
