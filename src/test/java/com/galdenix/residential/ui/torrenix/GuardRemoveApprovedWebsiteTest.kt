/*
 * Removes a seeded website from the location's approved list through the UI and checks that the
 * cloud's whitelist no longer holds it. The lazy `whitelist` logs in over the cloud API once to
 * build the whitelist path and token, which `cloudApproves` and the @After hook both reuse. After
 * each test the hook posts the website back if it is gone, so reruns start from the same data. The
 * `screen` and `row` helpers locate the approved list fragment and the website's text inside its
 * card.
 */
package com.galdenix.residential.ui.torrenix

import android.view.View
import app.torrenix.navigation.TorreNixApprovedListDirections
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Guard's approved list of the location, opened by the action of the Guard events' more-options sheet
 * (TorreNixActionSheet, out of the build with the events list's view model): the seeded website, removed from its
 * row's sheet, is gone from the cloud's whitelist; the test writes it back.
 */
@RunWith(RobolectricTestRunner::class)
class GuardRemoveApprovedWebsiteTest {

    private val website = "homework-help.example"

    /** The seeded location's whitelist and a token of the signed-in account. */
    private val whitelist: Pair<String, String> by lazy {
        // The login answer's id serves as the access token and its userId as the customer id.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        // The account's first location is taken as the seeded one; first throws if the account has
        // no locations.
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        "$customerId/locations/$locationId/securityPolicy/websites/whitelist" to token
    }

    /**
     * A plain substring test on the raw response text, so any answer containing the website string
     * counts as approved.
     */
    private fun cloudApproves() = website in call("GET", whitelist.first, null, whitelist.second)

    @After
    fun putTheWebsiteBack() {
        // Runs even after a failed test. Posting only when the website is missing avoids adding a
        // second entry, and the body gives the site as an fqdn-type value.
        if (!cloudApproves()) call("POST", whitelist.first, """{"value":"$website","type":"fqdn"}""", whitelist.second)
    }

    private fun MainActivity.screen(): ViewHostAddressFragment? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<ViewHostAddressFragment>().firstOrNull()

    /**
     * Null while the fragment, its view or the card is not ready, and null again once the
     * website's text is gone from the card; the removal check below relies on that second case.
     */
    private fun MainActivity.row(): View? =
        screen()?.view?.findViewById<View>(R.id.approved_website_list_cardview)?.let { SignedInStart.find(it, website) }

    @Test
    fun aWebsiteRemovedFromTheApprovedListLeavesTheCloudsWhitelist() {
        val activity = SignedInStart.signInToHome()
        // Navigates straight to the location's approved list, the target that the events sheet's
        // action leads to.
        activity.navHostFragment.navController.navigate(TorreNixApprovedListDirections(
            ApprovedHostAddressListType.ApprovedHostAddressList, DataContextNavigationArgument.Location))
        val row = SignedInStart.waitFor { activity.row() }
        // After this check, clicking the text's parent, the row itself, opens the row's own sheet.
        assertNotNull("the approved list shows the cloud's website", row)
        (row!!.parent as View).performClick()

        val remove = activity.getString(R.string.guard_event_action_sheet_remove_from_approved_list)
        val item = SignedInStart.waitFor {
            // The row's sheet is a dialog fragment in the list screen's child manager. The last
            // one is taken as the most recently added, and its window's decor view is searched for
            // the remove label.
            activity.screen()?.childFragmentManager?.fragments?.filterIsInstance<androidx.fragment.app.DialogFragment>()
                ?.lastOrNull()?.dialog?.window?.decorView?.let { SignedInStart.find(it, remove) }
        }
        assertNotNull("the row's sheet offers to remove it", item)
        // The click goes to the enclosing action sheet item, not to its text view.
        generateSequence(item) { it.parent as? View }.first { it is ActionSheetItem }.performClick()
        // takeIf returns the screen only once the row has vanished, so waitFor keeps polling until
        // then.
        assertNotNull("the list no longer shows the website", SignedInStart.waitFor { activity.screen()?.takeIf { activity.row() == null } })
        // (!cloudApproves()).takeIf { it } is null while the cloud still holds the website, so
        // this polls until the website is absent and then yields true.
        assertNotNull("the cloud's whitelist no longer holds it", SignedInStart.waitFor { (!cloudApproves()).takeIf { it } })
    }
}
