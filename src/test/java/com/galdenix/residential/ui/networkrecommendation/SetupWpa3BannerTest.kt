package com.galdenix.residential.ui.networkrecommendation

import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MainActivity's set-up-WPA3 banner: the home, whose cloud recommends no dialog, shows the banner over its
 * sections; the banner's action opens the primary network's name screen with the home network's name.
 */
@RunWith(RobolectricTestRunner::class)
class SetupWpa3BannerTest {

    @Test
    fun theBannerOpensThePrimaryNetworksName() {
        val activity = SignedInStart.signInToHome()
        assertNotNull("home shows the set-up-WPA3 banner", SignedInStart.waitFor { activity.shown(R.id.main_setup_wpa3_network) })
        activity.shown(R.id.setup_wpa3_network_banner_action)!!.performClick()
        assertNotNull("the banner opens the primary network's name, showing the home network's name", SignedInStart.waitFor {
            (activity.shown(R.id.name_primary_wifi_input_field) as? InputFieldView)?.takeIf { it.text == "Morgan Home" }
        })
    }
}
