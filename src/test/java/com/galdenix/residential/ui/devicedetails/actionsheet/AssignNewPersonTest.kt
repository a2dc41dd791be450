package com.galdenix.residential.ui.devicedetails.actionsheet

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.plumewifi.plume.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import person.domain.DeletePersonRequestDomainModel
import java.time.Duration

/**
 * Assigning a device to a new person: on the Devices tab, the TV row's menu, "Assigned to", "Assign to a new
 * person" and a name; with the app-access setup on (the seed) the profile step's Save, with it off Next itself, creates
 * the person in the cloud (the TV in its request) and goes back to the Devices tab; the app's devices give the TV that
 * person as owner, and the household again once the person is removed. The test removes its people again.
 */
@RunWith(RobolectricTestRunner::class)
class AssignNewPersonTest {

    private fun people() = SignedInStart.component().personRepositoryProvider.get()
        .let { repository -> repository to runBlocking { repository.people(CachePolicy.NETWORK_ONLY) } }

    /** The TV's owner (its personId) in the app's devices, from which it reads devices' owners. */
    private fun tvOwner() = runBlocking { SignedInStart.component().deviceSourceProvider.get().get().first() }
        .first { it.macAddress == TV_MAC }.personId

    @After
    fun restore() {
        SignedInStart.remoteSettings()
        val (repository, people) = people()
        people.filter { it.name in listOf("Robin", "Jess") }
            .forEach { runBlocking { repository.deletePerson(DeletePersonRequestDomainModel(it.personId)) } }
    }

    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** From the Devices tab, the TV row's menu to the new person's name, entered as [name]. */
    private fun MainActivity.nameANewOwnerOfTheTv(name: String) {
        tapTab(R.id.deviceListFragment)
        // The tab draws only the rows that fit: the list is scrolled on until the TV's row is drawn.
        generateSequence(SignedInStart.waitFor<View> {
            SignedInStart.find(window.decorView, "Living room TV")?.takeIf { it.id == R.id.device_list_item_name }
                ?: null.also { findViewById<RecyclerView>(R.id.devices_list_container)?.scrollBy(0, 200) }
        }!!) { it.parent as? View }.first { it is DeviceItemView }.findViewById<View>(R.id.device_list_item_overflow_button).performClick()
        tap(SignedInStart.waitFor { dialogRoot()?.let { SignedInStart.find(it, "Assigned to") } }!!)
        tap(SignedInStart.waitFor { dialogRoot()?.let { SignedInStart.find(it, "Assign to a new person") } }!!)
        nameNewPerson(name)
    }

    /** Asserts the Devices tab's list is back and the cloud holds [name]. */
    private fun MainActivity.backOnTheDevicesTabWith(name: String) {
        val back = SignedInStart.waitFor {
            navHostFragment.navController.currentDestination?.id?.takeIf { it == R.id.deviceListScreen && shown(R.id.devices_list_container) != null }
        }
        assertEquals("back on the Devices tab", R.id.deviceListScreen, back)
        assertEquals("the cloud holds $name", 1, people().second.count { it.name == name })
    }

    @Test
    fun aDeviceGivenToANewPersonReturnsToTheDevicesTab() {
        val activity = SignedInStart.signInToHome()
        activity.nameANewOwnerOfTheTv("Robin")
        val card = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }!!
        tap(SignedInStart.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); SignedInStart.find(card, "Kid") }!!)
        val bar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()
        activity.backOnTheDevicesTabWith("Robin")
        val (repository, people) = people()
        val robin = people.first { it.name == "Robin" }
        assertEquals("the TV is Robin's", robin.personId, tvOwner())
        assertEquals("Robin's details count the TV", listOf(TV_MAC), robin.deviceMacAddresses.toList())
        runBlocking { repository.deletePerson(DeletePersonRequestDomainModel(robin.personId)) }
        assertNull("with Robin removed the TV is the household's", tvOwner())

        SignedInStart.remoteSettings(mapOf("app_access_setup_enabled" to "false"))
        activity.nameANewOwnerOfTheTv("Jess")
        activity.backOnTheDevicesTabWith("Jess")
    }

    private companion object {
        const val TV_MAC = "00:17:88:11:22:04"
    }
}
