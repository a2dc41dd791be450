/*
 * Signs in to the seeded home, goes from the Wi-Fi page's advanced settings to the subnet list,
 * and checks that the list offers three subnet types with the one read from the cloud marked. Text
 * is gathered from the activity's whole window, and the check mark is looked up from the matching
 * label's parent row.
 */
package com.galdenix.wifi.ui.settings.ipsubnet

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The LAN subnet, opened from the advanced settings' "Subnet" row. */
@RunWith(RobolectricTestRunner::class)
class IpSubnetTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** Advanced settings from the Settings tab's Wi-Fi page (as AdvancedSettingsTest), then its "Subnet" row. */
    private fun openIpSubnet(activity: MainActivity) {
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_subnet_item_view)!!.performClick()
    }

    @Test
    fun theSubnetTypesShowTheCloudsSubnetChecked() {
        val activity = SignedInStart.signInToHome()
        openIpSubnet(activity)
        // takeIf yields null until all three labels are on screen at once, so waitFor gets a value
        // only after the list has filled in.
        val shown = SignedInStart.waitFor {
            texts(activity).takeIf { "192.168.1.x" in it && "10.0.0.x" in it && "172.16.0.x" in it }
        }
        println("IP subnet: $shown")
        assertNotNull("the subnet types list the cloud's subnet in place of 192.168.0.x", shown)
        // The mark is searched from the label's parent, so the mark checked belongs to that row
        // and not to another one in the list.
        val checked = SignedInStart.find(activity.shown(R.id.ip_subnets_recycler_view)!!, "192.168.1.x")!!
            .let { (it.parent as android.view.View).findViewById<android.view.View>(R.id.subnet_item_check_mark) }
        assertEquals("the cloud's subnet carries the check mark", android.view.View.VISIBLE, checked.visibility)
    }
}
