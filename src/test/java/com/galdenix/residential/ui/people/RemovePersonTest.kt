package com.galdenix.residential.ui.people

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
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

/**
 * A person's menu: on the People tab a person card's menu opens the person's sheet; "Remove person",
 * confirmed, deletes the person in the cloud and the People list no longer shows them. From the person's details the
 * app bar's menu opens the same sheet, and removing the person there lands on home. Each test removes only the person
 * it creates itself. "Remove app access", confirmed, takes a person's sign-in access in the cloud and shows the People tab.
 */
@RunWith(RobolectricTestRunner::class)
class RemovePersonTest {

    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** The menu button of the People list's card that shows [name]. */
    private fun MainActivity.personMenu(name: String): View? =
        findViewById<ViewGroup>(R.id.people_list_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { card -> SignedInStart.texts(card).any { name in it } }
                ?.findViewById<View>(R.id.person_menu)?.takeIf { it.isShown }
        }

    /** The button whose text reads [text] in any letter case (the dialog may upper-case its buttons). */
    private fun button(view: View, text: String): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /** The sheet's own confirmation dialog (shown in the sheet's child fragments). */
    private fun MainActivity.confirmDialogRoot(): View? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()?.dialog?.window?.decorView

    /** Creates a person named [name] from the People tab, as the tab's add icon does. */
    private fun createPerson(activity: MainActivity, name: String) {
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        clickable(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!).performClick()
        activity.nameNewPerson(name)
        // The profile step follows the name: a template picked, Done creates the person.
        val profile = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }!!
        clickable(SignedInStart.waitClock(50) { SignedInStart.find(profile, "Adult") }!!).performClick()
        val profileBar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        SignedInStart.waitFor { profileBar.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()
    }

    /** Taps the open person sheet's "Remove person" row and confirms it. */
    private fun removeFromSheet(activity: MainActivity, name: String) {
        // The sheet is drawn at once and redrawn when the person is read back: wait for the person's own rows.
        val remove = SignedInStart.waitFor {
            activity.dialogRoot()?.takeIf { root -> SignedInStart.texts(root).any { name in it } }?.let { SignedInStart.find(it, "Remove person") }
        }
        println("Person sheet: ${activity.dialogRoot()?.let { SignedInStart.texts(it) }}")
        assertNotNull("the person's sheet offers to remove them", remove)
        clickable(remove!!).performClick()
        val confirm = SignedInStart.waitFor { activity.confirmDialogRoot()?.let { button(it, "Remove person") } }
        println("Confirmation: ${activity.confirmDialogRoot()?.let { SignedInStart.texts(it) }}")
        assertNotNull("removing asks for confirmation", confirm)
        clickable(confirm!!).performClick()
    }

    /** The People list shows Alex and not [name]. */
    private fun listWithout(activity: MainActivity, name: String) = SignedInStart.waitFor {
        SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } && texts.none { name in it } }
    }

    /** Calls the location's [path] in the cloud stand-in as the seeded account. */
    private fun cloud(method: String, path: String, body: String? = null): String {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return call(method, "$customerId/locations/$locationId/$path", body, token)
    }

    /** The location's people as the cloud stand-in holds them. */
    private fun cloudPeople(): String = cloud("GET", "persons")

    private val sam = "persons/65a1f0c2d4e5f60718293a62"

    /** Sam's app access, which one test gives and takes: as seeded, none. */
    @After
    fun putSamBack() {
        cloud("PUT", sam, """{"permission":{"accessType":"none","accountStatus":"none"}}""")
    }

    @Test
    fun removingAPersonFromTheirMenuTakesThemOffThePeopleList() {
        val name = "Quinn"
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        createPerson(activity, name)
        // The person's card menu opens the person's sheet; its rows come from the person read back from the cloud.
        val menu = SignedInStart.waitFor { activity.personMenu(name) }
        println("People list: ${activity.findViewById<View>(R.id.people_list_view)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the new person's card has a menu", menu)
        menu!!.performClick()
        removeFromSheet(activity, name)
        assertNotNull("the People list no longer shows the removed person", listWithout(activity, name))
    }

    /** From the person's details the app bar's menu opens the same sheet; removing the person there lands on home. */
    @Test
    fun removingAPersonFromTheirDetailsLandsOnHome() {
        val name = "Casey"
        val activity = SignedInStart.signInToHome()
        activity.tapTab(R.id.peopleFragment)
        createPerson(activity, name)
        val card = SignedInStart.waitFor { activity.findViewById<View>(R.id.people_list_view)?.let { SignedInStart.find(it, name) } }!!
        (card.parent as View).findViewById<View>(R.id.person_item_header).performClick()
        SignedInStart.waitFor { activity.shown(R.id.person_details_toolbar)?.takeIf { bar -> SignedInStart.texts(bar).any { name in it } } }
        SignedInStart.waitFor { activity.shown(R.id.person_details_overflow_action) }!!.performClick()
        removeFromSheet(activity, name)
        assertNotNull("home shows", SignedInStart.waitFor {
            activity.shown(R.id.home_fragment_section_container)
                ?.takeIf { activity.navHostFragment.navController.currentDestination?.id == R.id.homeFragment }
        })
        assertTrue("the cloud holds Alex and no longer the person", cloudPeople().let { "Alex" in it && name !in it })
        activity.tapTab(R.id.peopleFragment)
        assertNotNull("the People list no longer shows the removed person", listWithout(activity, name))
    }

    /** Sam, given read-only app access, loses it from his menu's "Remove app access": the cloud holds none, the People tab shows. */
    @Test
    fun removingAPersonsAppAccessLandsOnThePeopleTab() {
        cloud("PUT", sam, """{"permission":{"accessType":"readonly","accountStatus":"active"}}""")
        val activity = SignedInStart.signInToHome()
        activity.tapTab(R.id.peopleFragment)
        SignedInStart.waitFor { activity.personMenu("Sam") }!!.performClick()
        val remove = SignedInStart.waitFor {
            activity.dialogRoot()?.takeIf { root -> SignedInStart.texts(root).any { "Sam" in it } }?.let { SignedInStart.find(it, "Remove app access") }
        }
        println("Sam's sheet: ${activity.dialogRoot()?.let { SignedInStart.texts(it) }}")
        clickable(remove!!).performClick()
        clickable(SignedInStart.waitFor { activity.confirmDialogRoot()?.let { button(it, "Remove person") } }!!).performClick()
        assertNotNull("the People tab shows", SignedInStart.waitFor {
            activity.shown(R.id.people_list_view)?.takeIf {
                activity.dialogRoot() == null && activity.navHostFragment.navController.currentDestination?.id == R.id.peopleScreen
            }
        })
        assertEquals("the cloud holds no app access for Sam", "none",
            Json.parseToJsonElement(cloud("GET", sam)).jsonObject["permission"]!!.jsonObject["accessType"]!!.jsonPrimitive.content)
    }
}
