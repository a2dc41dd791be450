package com.galdenix.residential.ui.assigndevice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.assignment.AssignedDeviceItem
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import person.domain.DeletePersonRequestDomainModel

/**
 * Giving devices to a person from their menu: the person menu's "Assigned devices" row opens the devices to
 * give (TorriFenFragment); a device picked and confirmed becomes the person's in the cloud (devices/{mac} personId) and
 * the primary-device step follows. The test uses a person it creates; it gives the device back and removes the person.
 */
@RunWith(RobolectricTestRunner::class)
class AssignDevicesFromPersonMenuTest {

    private val component get() = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent
    private val deviceService get() = DeviceService(component.networkClientProvider.get())
    private fun emery() = runBlocking { component.personRepositoryProvider.get().people(CachePolicy.NETWORK_ONLY) }.firstOrNull { it.name == "Emery" }
    private fun owner(mac: String) = runBlocking { deviceService.devices().devices.first { it.macAddress == mac }.personId }
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @After
    fun removeEmery() = runBlocking {
        val person = emery() ?: return@runBlocking
        deviceService.devices().devices.filter { it.personId == person.personId }.forEach { deviceService.assignPerson(it.macAddress, null) }
        component.personRepositoryProvider.get().deletePerson(DeletePersonRequestDomainModel(person.personId))
    }

    @Test
    fun aDevicePickedFromThePersonMenuBecomesTheirs() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        tap(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!)
        activity.nameNewPerson("Emery")
        // The profile step follows the name: a template picked, Done creates the person.
        val profile = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }!!
        tap(SignedInStart.waitClock(50) { SignedInStart.find(profile, "Adult") }!!)
        val profileBar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        SignedInStart.waitFor { profileBar.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()

        val card = SignedInStart.waitFor {
            val list = activity.shown(R.id.people_list_view) as? RecyclerView ?: return@waitFor null
            list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { c -> SignedInStart.texts(c).any { "Emery" in it } }
        }!!
        Thread.sleep(1100) // the card's menu ignores a tap within a second of the last one
        card.findViewById<View>(R.id.person_menu)!!.performClick()
        // The menu lays out its rows before the person is read: wait for Emery's row, or the rows carry no person id.
        tap(SignedInStart.waitFor {
            activity.dialogRoot()?.takeIf { root -> SignedInStart.texts(root).any { "Emery" in it } }?.let { SignedInStart.find(it, "Assigned devices") }
        }!!)
        val devices = SignedInStart.waitFor { activity.shown(R.id.assign_person_device_list_view) as? RecyclerView }!!
        val adapter = devices.adapter as AssignDeviceListAdapter
        val plug = SignedInStart.waitFor { adapter.items.filterIsInstance<AssignedDeviceItem.Device>().firstOrNull { it.name == "Smart plug" } }!!
        val position = adapter.items.indexOf(plug)
        devices.scrollToPosition(position)
        tap(SignedInStart.waitFor { devices.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown } }!!)
        activity.findViewById<View>(R.id.assign_person_device_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()

        assertNotNull("the primary-device step follows", SignedInStart.waitFor { activity.shown(R.id.assign_primary_devices_list_view) })
        assertEquals("the cloud gives Emery the smart plug", emery()!!.personId, owner(plug.macAddress))
    }
}
