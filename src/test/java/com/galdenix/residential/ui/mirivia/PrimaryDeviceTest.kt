package com.galdenix.residential.ui.mirivia

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.device.assignment.AssignedDeviceItem
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.widget.mirivia.MiriViaView
import com.galdenix.residential.ui.mirivia.adapter.MiriViaListAdapter
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Choosing a person's primary device: once a person has a device, their card on the People tab asks
 * to assign a primary device; the prompt opens the list of the person's devices, and the device picked and saved
 * becomes the person's primary device in the cloud (persons/{id} primaryDevice), so the card, read back, no longer
 * asks. The test uses a person it creates, gives the device back and removes the person again.
 */
@RunWith(RobolectricTestRunner::class)
class PrimaryDeviceTest {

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

    /** Opens [name]'s device list from their card and taps [device] there, once the list is drawn. */
    private fun MainActivity.toggleDevice(name: String, device: String) {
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
        shown(R.id.action_app_bar_save_button)!!.performClick()
    }

    /** The button whose text reads [text] in any letter case. */
    private fun button(view: View, text: String): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aPrimaryDeviceChosenForAPersonIsKeptInTheCloud() {
        val name = "Quinn"
        val device = "Smart plug"
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // A person of the test's own, created as the People tab does, given one device.
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        clickable(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!).performClick()
        activity.nameNewPerson(name)
        // The profile step follows the name: a template picked, Done creates the person.
        val profile = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }!!
        clickable(SignedInStart.waitClock(50) { SignedInStart.find(profile, "Adult") }!!).performClick()
        val profileBar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        SignedInStart.waitFor { profileBar.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()
        activity.toggleDevice(name, device)

        // The card now asks for a primary device; the prompt opens the person's devices.
        val prompt = SignedInStart.waitFor {
            activity.personCard(name)?.findViewById<View>(R.id.assign_primary_prompt)?.takeIf { it.isShown }
        }
        println("Card with the prompt: ${activity.personCard(name)?.let { SignedInStart.texts(it) }}")
        assertNotNull("$name's card asks for a primary device", prompt)
        Thread.sleep(1100)
        prompt!!.performClick()
        val list = SignedInStart.waitFor { activity.shown(R.id.assign_primary_devices_list_view) as? RecyclerView }!!
        val position = SignedInStart.waitFor {
            (list.adapter as MiriViaListAdapter).items.indexOfFirst { it.name == device }.takeIf { it >= 0 }
        }
        println("Primary device screen: ${SignedInStart.texts(activity.window.decorView).take(30)}")
        assertNotNull("the person's devices list $device", position)
        assertTrue("the screen names the person",
            SignedInStart.texts(activity.window.decorView).any { "Primary device of $name" in it })
        val row = SignedInStart.waitFor { list.findViewHolderForAdapterPosition(position!!)?.itemView?.takeIf { it.isShown } }
        clickable(row!!).performClick()
        SignedInStart.waitFor { (list.adapter as MiriViaListAdapter).items.firstOrNull { it.name == device }?.takeIf { it.isSelected } }
        activity.shown(R.id.action_app_bar_save_button)!!.performClick()

        // Back on the People tab, the card read back from the cloud no longer asks.
        val answered = SignedInStart.waitFor {
            activity.personCard(name)?.takeIf { card -> card.isShown && card.findViewById<View>(R.id.assign_primary_prompt)?.isShown == false }
        }
        println("Card after choosing: ${activity.personCard(name)?.let { SignedInStart.texts(it) }}")
        assertNotNull("$name's card no longer asks for a primary device", answered)

        // Gives the device back and removes the test's person (with its primary device) again.
        activity.toggleDevice(name, device)
        SignedInStart.waitFor { activity.personCard(name)?.takeIf { card -> SignedInStart.texts(card).none { device in it } } }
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
}
