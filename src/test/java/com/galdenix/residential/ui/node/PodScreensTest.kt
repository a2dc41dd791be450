package com.galdenix.residential.ui.node

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.node.domain.NodeDetailsDomainModel
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pod's details and connected devices, renaming a pod, and naming a located pod from the suggested names. */
@RunWith(RobolectricTestRunner::class)
class PodScreensTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** Taps the row that shows [text] (the clickable view holding it). */
    private fun tap(activity: MainActivity, text: String) = tap(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, text) })

    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Scrolls [list] until a row shows [text]; that row's text view. */
    private fun scrollTo(list: RecyclerView, text: String): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            SignedInStart.waitFor { list.takeIf { !it.isLayoutRequested } }
            SignedInStart.find(list, text)
        }

    /** Scrolls the suggested names until [name] shows, and taps it. */
    private fun pickSuggestedName(activity: MainActivity, name: String) {
        val list = SignedInStart.waitFor {
            (activity.shown(R.id.name_node_suggested_list) as? RecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        tap(scrollTo(list, name))
    }

    @Test
    fun aPodsDetailsListItsDevicesAndViewAllOpensThem() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tap(activity, "Living room")
        val details = SignedInStart.waitFor { texts(activity).takeIf { "2 connected devices" in it && "Living room TV" in it } }
        println("Pod details: $details")
        assertTrue("the pod's card lists its devices", details != null && "Alex's phone" in details)
        // "View all" shows only when the pod serves more than the card's three rows; the seeded gateway serves two.
        activity.findViewById<View>(R.id.view_all_container)!!.performClick()
        val list = SignedInStart.waitFor {
            (activity.shown(R.id.node_connected_devices_list_view) as? RecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        val name = (activity.shown(R.id.node_connected_devices_subtitle_label) as? TextView)?.text.toString()
        val shown = list?.let { listOf("Alex's phone", "Living room TV", "Work laptop").filter { device -> scrollTo(it, device) != null } }
        println("Pod devices: $name $shown")
        assertTrue("the pod's name and its devices show, and no other pod's", name == "Living room" && shown == listOf("Alex's phone", "Living room TV"))
    }

    /** On the rename screen of the pod shown as [from], types [to] and saves; the pod's details then show [to]. */
    private fun renamePod(activity: MainActivity, nodeId: String, from: String, to: String): List<String>? {
        // The pod's action sheet, which leads here, is not in the build: its action is taken directly.
        activity.navHostFragment.navController.navigate(R.id.action_nodeDetailsFragment_to_renameNodeFragment, bundleOf("nodeId" to nodeId))
        val input = SignedInStart.waitFor { (activity.shown(R.id.rename_node_input_view) as? EditText)?.takeIf { it.text.toString() == from } }!!
        input.setText(to)
        activity.findViewById<View>(R.id.rename_node_save_view)!!.performClick()
        return SignedInStart.waitFor {
            texts(activity).takeIf { activity.shown(R.id.node_details_card) != null && to in it && activity.shown(R.id.rename_node_input_view) == null }
        }
    }

    @Test
    fun aPodsHardwareInfoShowsItsSerialFirmwareAndAddress() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tap(activity, "Office")
        SignedInStart.waitFor { activity.shown(R.id.node_details_card) }
        // The details' menu opens the pod's action sheet, whose "View hardware info" row leads here.
        activity.findViewById<View>(R.id.node_details_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        tap(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "View hardware info") } })
        val shown = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "PD2311D4E5F6" in it && "6.4.1-112" in it } }
        println("Hardware info: $shown")
        assertTrue("the pod's serial, firmware and LAN address show", shown != null && "192.168.1.2" in shown)
    }

    @Test
    fun aPodIsRenamedFromItsDetails() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tap(activity, "Bedroom")
        SignedInStart.waitFor { activity.shown(R.id.node_details_card) }
        val renamed = renamePod(activity, "PD2311A7B8C9", "Bedroom", "Guest room")
        println("Renamed pod: $renamed")
        // The pod gets its seeded name back, the same way.
        val restored = renamePod(activity, "PD2311A7B8C9", "Guest room", "Bedroom")
        assertNotNull("the pod's details show the new name", renamed)
        assertNotNull("the pod is named Bedroom again", restored)
    }

    @Test
    fun aSuggestedNameBecomesThePodsName() {
        val activity = SignedInStart.signInToHome()
        val controller = activity.navHostFragment.navController
        // The locate-pods screen that leads here is not in the build: its action is taken directly.
        controller.navigate(R.id.zalsaTixFragment_to_nameNodeFragment, bundleOf("nodeId" to "PD2311D4E5F6", "nodeName" to "Office"))
        pickSuggestedName(activity, "Kitchen")
        SignedInStart.waitFor { activity.shown(R.id.name_node_suggested_list)?.let { null } ?: Unit }
        // The pod's devices screen reads the pod from the cloud, which now holds the chosen name.
        controller.navigate(R.id.nodeConnectedDevicesFragment, bundleOf("nodeId" to "PD2311D4E5F6"))
        val renamed = SignedInStart.waitFor {
            (activity.shown(R.id.node_connected_devices_subtitle_label) as? TextView)?.takeIf { it.text.toString() == "Kitchen" }
        }
        // The pod gets its seeded name back, the same way.
        controller.navigate(R.id.zalsaTixFragment_to_nameNodeFragment, bundleOf("nodeId" to "PD2311D4E5F6", "nodeName" to "Kitchen"))
        pickSuggestedName(activity, "Office")
        SignedInStart.waitFor { activity.shown(R.id.name_node_suggested_list)?.let { null } ?: Unit }
        controller.navigate(R.id.nodeConnectedDevicesFragment, bundleOf("nodeId" to "PD2311D4E5F6"))
        val restored = SignedInStart.waitFor {
            (activity.shown(R.id.node_connected_devices_subtitle_label) as? TextView)?.takeIf { it.text.toString() == "Office" }
        }
        assertNotNull("the pod is named Kitchen", renamed)
        assertNotNull("the pod is named Office again", restored)
    }

    @Test
    fun aPodsDetailsGiveEachDeviceItsOwnersPicture() {
        SignedInStart.signInToHome()
        // The gateway's details are read off the main thread while the main looper runs.
        val read = CompletableFuture<NodeDetailsDomainModel?>()
        thread { read.complete(runBlocking { SignedInStart.component().nodeDetailsRepositoryProvider.get().queryByKey("GW2304A1B2C3").first() }) }
        val phone = SignedInStart.waitFor { read.getNow(null) }!!.devices.single { it.macAddress == "a4:83:e7:11:22:01" }
        // Alex, who owns the phone, has no picture in the seed.
        assertEquals("the phone carries its owner's picture address, not the owner's name", "", phone.personImageUrl)
    }
}
