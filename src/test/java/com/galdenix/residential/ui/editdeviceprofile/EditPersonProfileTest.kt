package com.galdenix.residential.ui.editdeviceprofile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person's content profile: the person's menu opens the profile editor, which shows the person's profile
 * read from the cloud; choosing another profile type and saving writes the person's profile and security policy,
 * the menu and the editor then show the new type, and the test sets it back. The test works on a person it creates
 * and removes itself.
 */
@RunWith(RobolectricTestRunner::class)
class EditPersonProfileTest {

    @After
    fun restore() = SignedInStart.remoteSettings()

    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    private fun MainActivity.personMenu(name: String): View? =
        findViewById<ViewGroup>(R.id.people_list_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { card -> SignedInStart.texts(card).any { name in it } }
                ?.findViewById<View>(R.id.person_menu)?.takeIf { it.isShown }
        }

    private fun button(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    private fun MainActivity.confirmDialogRoot(): View? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()?.dialog?.window?.decorView

    /** The person's sheet, once it shows the person read back, with its "Profile" row's value. */
    private fun MainActivity.openSheet(name: String): List<String>? {
        // The People list is redrawn when it comes back: a tap on a card being replaced opens nothing, so tap again.
        var tapped = 0L
        return SignedInStart.waitFor {
            val texts = dialogRoot()?.let { SignedInStart.texts(it) }
            if (texts == null && System.currentTimeMillis() - tapped > 2_000) {
                personMenu(name)?.let { it.performClick(); tapped = System.currentTimeMillis() }
            }
            texts?.takeIf { shown -> shown.any { name in it } && "Profile" in shown }
        }
    }

    /** The profile card's template labelled [label], scrolled into view (the card lists the types side by side). */
    private fun MainActivity.template(label: String): TextView? {
        val card = shown(R.id.edit_device_profile_card_view) ?: return null
        (SignedInStart.find(card, label) as? TextView)?.let { return it }
        card.findViewById<RecyclerView>(R.id.person_profile_category_list_view)
            ?.scrollToPosition(listOf("Adult", "Teen", "Kid", "Household").indexOf(label))
        return null
    }

    /** The template labelled [label] once it is drawn as the selected one (white on dark). */
    private fun MainActivity.selected(label: String): TextView? =
        SignedInStart.waitFor { template(label)?.takeIf { it.currentTextColor == ContextCompat.getColor(this, R.color.white) } }

    /** Opens the editor from the person's sheet, waits for the saved profile, picks [label] and saves. */
    private fun MainActivity.editProfile(name: String, expected: String, label: String) {
        val sheet = openSheet(name)
        println("Person sheet: $sheet")
        assertNotNull("the person's sheet shows their profile", sheet)
        assertEquals("the sheet shows the saved profile type", expected, sheet!![sheet.indexOf("Profile") + 1])
        clickable(SignedInStart.find(dialogRoot()!!, "Profile")!!).performClick()
        val shownProfile = selected(expected)
        println("Profile editor: ${shown(R.id.edit_device_profile_card_view)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the editor shows the saved profile type, $expected", shownProfile)
        clickable(SignedInStart.waitFor { template(label) }!!).performClick()
        assertNotNull("the chosen type is marked", selected(label))
        shown(R.id.action_app_bar_save_button)!!.performClick()
        assertNotNull("saving closes the editor", SignedInStart.waitFor { personMenu(name) })
    }

    @Test
    fun changingAPersonsProfileTypeIsSavedAndShownAgain() {
        val name = "Rowan"
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // A person of the test's own, created as the People tab does.
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        clickable(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!).performClick()
        activity.nameNewPerson(name)
        // The profile step follows the name: a template picked, Done creates the person.
        val profile = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }!!
        clickable(SignedInStart.waitClock(50) { SignedInStart.find(profile, "Adult") }!!).performClick()
        val profileBar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        SignedInStart.waitFor { profileBar.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()
        try {
            activity.editProfile(name, expected = "Adult", label = "Teen")
            // Read back from the cloud: the sheet and the editor show the new type; then it is set back.
            activity.editProfile(name, expected = "Teen", label = "Adult")
            val sheet = activity.openSheet(name)
            println("Person sheet after setting back: $sheet")
            assertEquals("the profile type is set back", "Adult", sheet!![sheet.indexOf("Profile") + 1])
        } finally {
            // Remove the test's person, as its menu does.
            if (activity.dialogRoot()?.let { SignedInStart.find(it, "Remove person") } == null) {
                if (activity.personMenu(name) == null) activity.onBackPressedDispatcher.onBackPressed()
                activity.openSheet(name)
            }
            SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Remove person") } }?.let { clickable(it).performClick() }
            SignedInStart.waitFor { activity.confirmDialogRoot()?.let { button(it, "Remove person") } }?.let { clickable(it).performClick() }
            SignedInStart.waitFor {
                SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } && texts.none { name in it } }
            }
        }
    }
}
