package com.galdenix.torrenix.mironex.ui.mironex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.galdenix.mironex.ui.mironex.MiroNexViewAllDevicesFragment
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import mironex.adapter.MiroNexAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Outside-home protection for other devices: the Guard settings' outside-home card shows three of the home's
 * devices with protection and leads to all of them; another device's protection can't be changed from this phone, so
 * tapping one explains that, and a device that hasn't set it up opens its set-up screen. The Security row shows while
 * the remote configuration turns Guard on (`ai_security_enabled`, as its seed gives). The outside-home card shows while
 * `outside_home_protection_enabled` is on, as its seed gives.
 */
@RunWith(RobolectricTestRunner::class)
class MiroNexDevicesTest {

    private fun card(label: View?): View? {
        var view = label
        while (view != null && view.id != R.id.settings_feature_view) view = view.parent as? View
        return view?.findViewById(R.id.setting_feature_card_view)
    }

    @Test
    fun viewAllListsTheProtectedDevicesAndExplainsAnotherDevice() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        card(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Security") })!!.performClick()

        val viewAll = SignedInStart.waitFor { activity.shown(R.id.card_outside_home_protection_view_all) }
        assertNotNull("the outside-home card shows three devices and a link to all of them", viewAll)
        viewAll!!.performClick()
        val devices = listOf("Alex's phone", "Work laptop", "Sam's tablet", "Living room TV")
        val list = SignedInStart.waitFor {
            (activity.shown(R.id.outside_home_protection_people) as? RecyclerView)?.takeIf { it.adapter?.itemCount == devices.size }
        }
        val shown = devices.filter { row(list!!, it) != null }
        assertEquals("all the home's devices with outside-home protection are listed", devices, shown)
        assertTrue("devices not set up yet say so", "Not protected outside home" in SignedInStart.texts(row(list!!, "Work laptop")!!))

        tap(list, "Sam's tablet")
        val screen = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<MiroNexViewAllDevicesFragment>().single()
        val message = SignedInStart.waitFor {
            screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
                ?.let { SignedInStart.find(it, "Turn on protection for Sam's tablet?") }
        }
        assertNotNull("another device's protection is turned on from that device, as the dialog says", message)

        tap(list, "Work laptop")
        val name = SignedInStart.waitFor {
            (activity.shown(R.id.outside_home_protection_not_setup_device_device_name) as? TextView)?.text?.toString()?.ifEmpty { null }
        }
        assertEquals("a device not set up yet opens its set-up screen", "Work laptop", name)
    }

    /** The list's row that names [device], scrolled into view (the screen holds about three rows). */
    private fun row(list: RecyclerView, device: String): View? {
        list.scrollToPosition((list.adapter as MiroNexAdapter).items.indexOfFirst { it.deviceName == device })
        var row = SignedInStart.waitFor { SignedInStart.find(list, device) }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        return row
    }

    private fun tap(list: RecyclerView, device: String) = row(list, device)!!.performClick()
}
