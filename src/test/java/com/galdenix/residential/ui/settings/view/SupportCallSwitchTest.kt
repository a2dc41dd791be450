package com.galdenix.residential.ui.settings.view

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Settings tab's support rows: the partner's support number is offered ("Call us") only while its call-support
 * switch (`call_us_enabled`) is on; a number alone offers no call.
 */
@RunWith(RobolectricTestRunner::class)
class SupportCallSwitchTest {

    @After
    fun restore() = SignedInStart.remoteSettings()

    /** Sets the partner's call switch as given (the seed gives FAQ and a number) and opens the Settings tab. */
    private fun MainActivity.openSettings(callSupport: Boolean) {
        SignedInStart.remoteSettings(mapOf("call_us_enabled" to "$callSupport"))
        navHostFragment.navController.navigate(R.id.settings_nav_graph)
    }

    @Test
    fun callUsFollowsTheCallSupportSwitch() {
        val activity = SignedInStart.signInToHome()

        activity.openSettings(callSupport = false)
        val withoutSwitch = SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { "FAQ" in it } }
        println("Support rows, call switch off: $withoutSwitch")
        assertFalse("a number alone offers no call", withoutSwitch.orEmpty().contains("Call us"))

        activity.openSettings(callSupport = true)
        assertNotNull("the switch on offers the number",
            SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Call us") })
    }
}
