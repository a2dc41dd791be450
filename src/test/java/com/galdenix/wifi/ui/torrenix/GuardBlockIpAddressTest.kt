/*
 * Blocks an IP address by hand on Guard's blocked list and checks the cloud's record of it. One
 * lazy value logs in once per test instance and holds the list's path and token; blocked() calls
 * that path, and cloudBlocks() asks whether the address is on it. addIpAddress() goes through the
 * add action, the sheet's IP choice and the input dialog. The first test expects the IPv6 refusal
 * before the IPv4 apply. The second test leaves the screen and comes back before adding. After
 * each test, the address is deleted from the cloud if it is there.
 */
package com.galdenix.wifi.ui.torrenix

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Guard's blocked list of the location: an IP address blocked by hand through the add sheet's IP dialog.
 * An IPv6 address first gets the screen's own "not supported" message; an IPv4 address, once the change is applied,
 * is in the cloud's blocked list. The list is opened by destination id from the home screen; the test removes the
 * address from the cloud again.
 */
@RunWith(RobolectricTestRunner::class)
class GuardBlockIpAddressTest {

    private val address = "203.0.113.7"

    /** The seeded location's blocked websites and addresses, called as the signed-in account. */
    private val blockedList: Pair<String, String> by lazy {
        // Computed on first use, then reused. JUnit makes a new instance for each test method, so
        // each test logs in once: it takes the token and user id, then the first location's id.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        // The first location in the account's list is taken as the seeded home.
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        "$customerId/locations/$locationId/securityPolicy/websites/blacklist" to token
    }

    /**
     * tail is appended to the list path, so a delete names the address as the last path segment.
     */
    private fun blocked(method: String, tail: String = ""): String =
        call(method, blockedList.first + tail, null, blockedList.second)

    /**
     * A text match on the raw response body: any occurrence of the address string in it counts as
     * blocked.
     */
    private fun cloudBlocks(): Boolean = address in blocked("GET")

    @After
    fun removeTheAddress() {
        // The delete is sent only when the address is present, so a test that stopped before
        // blocking makes no delete call.
        if (cloudBlocks()) blocked("DELETE", "/$address")
    }

    private fun latestDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    private fun MainActivity.screen(): BlockHostAddressFragment? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<BlockHostAddressFragment>().firstOrNull()

    /** The add action, the sheet's IP address choice and the IP dialog with [typed] in it, sent. */
    private fun MainActivity.addIpAddress(typed: String) {
        // The add action is enabled only once the list is ready; tapping it opens the add sheet.
        SignedInStart.waitFor { shown(R.id.host_address_add_action)?.takeIf { it.isEnabled } }!!.performClick()
        SignedInStart.waitFor {
            // The last DialogFragment child is taken as the sheet, and its own window is searched
            // for the IP address choice.
            screen()?.childFragmentManager?.fragments?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.lastOrNull()
                ?.dialog?.window?.decorView?.findViewById<View>(R.id.host_address_action_sheet_ip_address)?.takeIf { it.isShown }
        }!!.performClick()
        // The input field is waited for, because the dialog appears only after the sheet choice is
        // handled.
        SignedInStart.waitFor { latestDialog()?.findViewById<InputFieldView>(R.id.material_input_dialog_input) }!!.text = typed
        latestDialog()!!.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
    }

    @Test
    fun anIpAddressBlockedByHandIsInTheCloudsBlockedList() {
        val activity = SignedInStart.signInToHome()
        // Precondition: the cloud does not already hold the address, so the final check shows the
        // test's own write.
        assertTrue("the seeded home blocks no such address", !cloudBlocks())
        activity.navHostFragment.navController.navigate(R.id.blockHostAddressFragment)

        // The IPv6 address goes in first; the screen has to refuse it with its own message before
        // anything is written.
        activity.addIpAddress("2001:db8::7")
        val message = activity.getString(R.string.blocked_host_addresses_address_is_not_supported)
        assertEquals("an IPv6 address gets the screen's own message", message, SignedInStart.waitFor {
            // Compared with the string resource, so the check follows the app's current wording.
            latestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == message }
        })
        // Dismisses the refusal, so the next add finds no stale dialog showing.
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        activity.addIpAddress(address)
        val apply = SignedInStart.waitFor {
            // Matching the button text to the apply action singles out the confirmation dialog
            // from other dialogs whose positive button is shown.
            latestDialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.takeIf { it.isShown && it.text == activity.getString(R.string.apply_changes_dialog_action) }
        }
        assertNotNull("blocking asks to apply the change", apply)
        apply!!.performClick()
        // Polls the cloud's list until the address is there, since the write may finish after the
        // dialog closes.
        assertNotNull("the cloud's blocked list holds the address", SignedInStart.waitFor { cloudBlocks().takeIf { it } })
    }

    @Test
    fun afterAnotherScreenAndBackTheAddActionStillBlocksAnAddress() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.blockHostAddressFragment)
        SignedInStart.waitFor { activity.shown(R.id.host_address_add_action)?.takeIf { it.isEnabled } }!!
        // Going to the device list and back makes the blocked list create its view again; the add
        // flow must still work on that new view.
        navController.navigate(R.id.deviceListFragment)
        // A device name shown in the device list's name view proves that list has drawn before
        // going back.
        SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Alex's phone")?.takeIf { it.id == R.id.device_list_item_name } }!!
        // Back to the list, whose view is made again.
        activity.onBackPressedDispatcher.onBackPressed()

        // The same add flow as the first test, now on the recreated view, with no IPv6 step.
        activity.addIpAddress(address)
        SignedInStart.waitFor {
            latestDialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.takeIf { it.isShown && it.text == activity.getString(R.string.apply_changes_dialog_action) }
        }!!.performClick()
        assertNotNull("the cloud's blocked list holds the address", SignedInStart.waitFor { cloudBlocks().takeIf { it } })
    }
}
