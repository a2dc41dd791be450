package com.galdenix.residential.ui.timeout.view

import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Timeout settings: the home timeout card opens the settings with the network's devices and people; a longer
 * duration saved there is what the settings show when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class TimeOutSettingsTest {

    /** Taps the home timeout card, as a user does to change what a timeout applies to. */
    private fun MainActivity.openFromHomeCard() {
        SignedInStart.waitFor {
            findViewById<View>(R.id.network_control_timeout_card_view)?.findViewById<View>(R.id.card_background_container)
                ?.takeIf { it.isShown && it.isClickable }
        }!!.performClick()
    }

    private fun MainActivity.settingsShowing(vararg wanted: String): List<String>? = SignedInStart.waitFor {
        shown(R.id.timeout_settings_devices)?.let { SignedInStart.texts(window.decorView) }
            ?.takeIf { texts -> wanted.all { it in texts } }
    }

    @Test
    fun theHomeCardOpensTheSettingsAndASavedDurationIsShownAgain() {
        val activity = SignedInStart.signInToHome()
        activity.openFromHomeCard()
        val shown = activity.settingsShowing("10 min", "Living room TV", "Sam's tablet", "Sam")
        println("Timeout settings: $shown")
        assertNotNull("the settings list the network's devices and people with the default duration", shown)

        activity.shown(R.id.timeout_interval_add_button)!!.performClick()
        activity.shown(R.id.timeout_settings_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        assertNotNull("saving goes back home", SignedInStart.waitFor { activity.shown(R.id.home_fragment_section_container) })

        activity.openFromHomeCard()
        assertNotNull("the saved duration is shown", activity.settingsShowing("20 min", "Living room TV"))
    }
}
