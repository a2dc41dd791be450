/*
 * Drives the approved list's add flow through the UI and checks the outcome against the cloud API.
 * The lazy `whitelist` logs in once and resolves the whitelist path and token, which both the
 * check and the cleanup use. The test navigates straight to the approved list, opens the add sheet
 * from the app bar's dots, taps the website row, sets the host on the approve screen and saves. It
 * then polls the cloud until the host appears, and `@After` deletes the host if it is there.
 */
package com.galdenix.residential.ui.torrenix

import android.view.View
import app.torrenix.navigation.TorreNixApprovedListDirections
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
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
 * Guard's approved list of the location: its add button opens the add host address sheet, whose website
 * row leads to the approve or block screen; the website typed there and saved is in the cloud's whitelist. The test
 * removes it again.
 */
@RunWith(RobolectricTestRunner::class)
class GuardAddWebsiteFromSheetTest {

    /**
     * The host that is typed into the field, searched for in the whitelist response and used as
     * the last segment of the DELETE path.
     */
    private val website = "science-fair.example"

    /** The seeded location's whitelist and a token of the signed-in account. */
    private val whitelist: Pair<String, String> by lazy {
        // The login response's "id" serves as the token and "userId" as the customer id; the first
        // location listed is taken, so an account with no location throws at first().
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        "$customerId/locations/$locationId/securityPolicy/websites/whitelist" to token
    }

    /**
     * Plain substring test on the raw response body: any text containing the host counts as
     * approved, with no JSON parsing.
     */
    private fun cloudApproves() = website in call("GET", whitelist.first, null, whitelist.second)

    @After
    fun removeTheWebsite() {
        // The DELETE is sent only when the host is present, so a run that never saved sends none;
        // if the test failed early, this is where the lazy login first runs.
        if (cloudApproves()) call("DELETE", "${whitelist.first}/$website", null, whitelist.second)
    }

    /**
     * Null until the approve or block fragment exists and has its view, which lets waitFor poll on
     * it.
     */
    private fun MainActivity.screen(): ApproveOrBlockedHostAddressFragment? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<ApproveOrBlockedHostAddressFragment>()
            .firstOrNull()?.takeIf { it.view != null }

    @Test
    fun aWebsiteAddedToTheApprovedListIsInTheCloudsWhitelist() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(TorreNixApprovedListDirections(
            ApprovedHostAddressListType.ApprovedHostAddressList, DataContextNavigationArgument.Location))
        SignedInStart.waitFor { activity.findViewById<View>(R.id.approved_list_action_app_bar) }!!
            .findViewById<View>(R.id.action_app_bar_dots_view).performClick()

        val label = activity.getString(R.string.approve_website_options_domain_label)
        // The sheet is a dialog, so it is searched under dialogRoot rather than the activity's
        // window; a null root keeps waitFor polling.
        val row = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, label) } }
        assertNotNull("the add sheet offers a website", row)
        // find answers the label's own view; the walk climbs parents to the enclosing
        // ActionSheetItem, which takes the click, and first() throws if there is none.
        generateSequence(row) { it.parent as? View }.first { it is ActionSheetItem }.performClick()

        val screen = SignedInStart.waitFor { activity.screen() }
        assertNotNull("the website row opens the approve screen", screen)
        // Sets the text directly on the InputFieldView instead of simulating key presses.
        screen!!.requireView().findViewById<InputFieldView>(R.id.approve_block_input_field).text = website
        screen.requireView().findViewById<View>(R.id.action_app_bar_save_button).performClick()
        // takeIf turns false into null so waitFor keeps polling until the whitelist holds the
        // host.
        assertNotNull("the cloud's whitelist holds the website", SignedInStart.waitFor { cloudApproves().takeIf { it } })
    }
}
