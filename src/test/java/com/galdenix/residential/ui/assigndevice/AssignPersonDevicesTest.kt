package com.galdenix.residential.ui.assigndevice

import android.content.Context
import android.content.DialogInterface
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoint
import app.device.assignment.AssignedDeviceItem
import app.network.HttpEndpoints
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.galdenix.source.network.request
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Assigning devices to an existing person: a person card's "assign device" on the People tab opens the
 * list of the home's devices; a device picked and saved is listed on that person's card, read back from the cloud,
 * and unpicked and saved again in the same list, it leaves the card. The test assigns only
 * a device it gives back, to a person it creates and removes itself. Under the household's freeze schedule, this phone
 * is not unassigned: the dialog's Freeze opens the household's details.
 */
@RunWith(RobolectricTestRunner::class)
class AssignPersonDevicesTest {

    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** The People list's card that shows [name], scrolled into view. */
    private fun MainActivity.personCard(name: String): View? {
        val list = findViewById<RecyclerView>(R.id.people_list_view)?.takeIf { it.isShown } ?: return null
        fun card() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { card -> SignedInStart.texts(card).any { name in it } }
        card()?.let { return it }
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            SignedInStart.waitFor { true }
            card()?.let { return it }
        }
        return null
    }

    /** Opens [name]'s device list from their card, taps [device] there and saves. */
    private fun MainActivity.toggleDevice(name: String, device: String) {
        tapDevice(name, device)
        shown(R.id.action_app_bar_save_button)!!.performClick()
    }

    /** Opens [name]'s device list from their card and taps [device] there, once the list is drawn. */
    private fun MainActivity.tapDevice(name: String, device: String) {
        val assign = SignedInStart.waitFor { personCard(name)?.findViewById<View>(R.id.bt_assign_device) }
        println("People list: ${findViewById<View>(R.id.people_list_view)?.let { SignedInStart.texts(it) }}; screen: ${SignedInStart.texts(window.decorView).take(30)}")
        assertNotNull("$name's card offers to assign a device", assign)
        // The People list drops a tap on a card's buttons within a second of the one before (its EventThrottler).
        Thread.sleep(1100)
        assign!!.performClick()
        val list = SignedInStart.waitFor { shown(R.id.assign_existing_person_device_list_view) as? RecyclerView }!!
        val position = SignedInStart.waitFor {
            (list.adapter as AssignDeviceListAdapter).items
                .indexOfFirst { it is AssignedDeviceItem.Device && it.name == device }.takeIf { it >= 0 }
        }!!
        list.scrollToPosition(position)
        val row = SignedInStart.waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown } }
        println("Devices to assign to $name: ${SignedInStart.texts(list)}")
        assertNotNull("the device list shows $device", row)
        clickable(row!!).performClick()
    }

    /** The button whose text reads [text] in any letter case. */
    private fun button(view: View, text: String): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aDeviceAssignedToAPersonIsListedOnTheirCardUntilUnassigned() {
        val name = "Harper"
        val device = "Smart plug"
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // A person of the test's own, created as the People tab does, with no devices.
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        clickable(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!).performClick()
        activity.nameNewPerson(name)
        // The profile step follows the name: a template picked, Done creates the person.
        val profile = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }!!
        clickable(SignedInStart.waitClock(50) { SignedInStart.find(profile, "Adult") }!!).performClick()
        val profileBar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        SignedInStart.waitFor { profileBar.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()

        activity.toggleDevice(name, device)
        val assigned = SignedInStart.waitFor { activity.personCard(name)?.takeIf { card -> SignedInStart.texts(card).any { device in it } } }
        println("Card after assigning: ${activity.personCard(name)?.let { SignedInStart.texts(it) }}")
        assertNotNull("$name's card lists the assigned $device", assigned)

        // Unassigned in the same list, opened again from the card.
        activity.toggleDevice(name, device)
        val unassigned = SignedInStart.waitFor {
            activity.personCard(name)?.takeIf { card -> SignedInStart.texts(card).none { device in it } }
        }
        println("Card after unassigning: ${activity.personCard(name)?.let { SignedInStart.texts(it) }}")
        assertNotNull("$name's card no longer lists $device", unassigned)

        // Removes the test's person again; the card's menu, too, ignores a tap within a second of the last one.
        Thread.sleep(1100)
        activity.personCard(name)!!.findViewById<View>(R.id.person_menu)!!.performClick()
        val remove = SignedInStart.waitFor {
            activity.dialogRoot()?.takeIf { root -> SignedInStart.texts(root).any { name in it } }?.let { SignedInStart.find(it, "Remove person") }
        }
        clickable(remove!!).performClick()
        SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()?.dialog?.window?.decorView
                ?.let { button(it, "Remove person") }
        }?.let { clickable(it).performClick() }
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.none { name in it } } }
    }

    /** The household's freeze schedule in the cloud: on, or off as seeded. */
    private fun householdSchedule(enabled: Boolean) = runBlocking {
        SignedInStart.component().networkClientProvider.get().request<Unit>(ApiEndpoint.Put,
            HttpEndpoints.FallbackPath("groupOfUnassignedDevices/freezePolicy"), body = mapOf("schedule" to mapOf("enabled" to enabled)))
    }

    @After
    fun householdScheduleOff() { runCatching { householdSchedule(false) } }

    /**
     * While the household's freeze schedule is on, a tap on the assigned device that is this phone (at Sam's tablet's
     * address) asks to freeze it instead of unassigning it; Freeze opens the household's details.
     */
    @Test
    fun unassigningThisPhoneUnderTheHouseholdScheduleOpensTheHouseholdsDetails() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.22")) })
        val activity = SignedInStart.signInToHome()
        householdSchedule(true)
        activity.tapTab(R.id.peopleFragment)
        activity.tapDevice("Sam", "Sam's tablet")
        val dialog = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        println("Dialog: ${dialog?.window?.decorView?.let { SignedInStart.texts(it) }}")
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull("Freeze opens the household's details", SignedInStart.waitFor {
            activity.shown(R.id.person_details_toolbar)?.takeIf {
                activity.navHostFragment.navController.currentBackStackEntry?.arguments?.getSerializable("deviceOwnerContext") ==
                    DataContextNavigationArgument.DeviceOwner.Location
            }
        })
    }
}
