package com.galdenix.residential.ui.personalinfo

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Edit a person's personal info: on the People tab a person's menu sheet opens "Personal info", which
 * shows the person's name read from the cloud; a new name, saved, is what the People list and the person's sheet
 * then show. The test edits and then removes only the person it creates itself.
 */
@RunWith(RobolectricTestRunner::class)
class EditPersonalInfoTest {

    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** The menu button of the People list's card that shows [name]. */
    private fun MainActivity.personMenu(name: String): View? =
        findViewById<ViewGroup>(R.id.people_list_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { card -> SignedInStart.texts(card).any { it == name } }
                ?.findViewById<View>(R.id.person_menu)?.takeIf { it.isShown }
        }

    private fun button(view: View, text: String): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    private fun MainActivity.confirmDialogRoot(): View? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()?.dialog?.window?.decorView

    /** Opens [name]'s menu sheet and answers the row reading [row], once the sheet shows the person read back. */
    private fun MainActivity.personSheetRow(name: String, row: String): View? {
        Thread.sleep(1100) // the People list's EventThrottler drops a tap within 1 s of the last
        SignedInStart.waitFor { personMenu(name) }!!.performClick()
        return SignedInStart.waitFor {
            dialogRoot()?.takeIf { root -> SignedInStart.texts(root).any { name in it } }?.let { SignedInStart.find(it, row) }
        }
    }

    @Test
    fun aPersonsNewNameIsReadBackAfterSavingPersonalInfo() {
        val name = "Rowan"
        val newName = "Rowena" // one word: the People list shows first names only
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
        SignedInStart.waitFor { activity.personMenu(name) }

        // The person's sheet: "Personal info" opens the edit screen, which reads the person from the cloud.
        val personalInfo = activity.personSheetRow(name, "Personal info")
        assertNotNull("the person's sheet offers their personal info", personalInfo)
        clickable(personalInfo!!).performClick()
        val nameInput = SignedInStart.waitFor {
            (activity.shown(R.id.edit_personal_info_name_input) as? InputFieldView)?.takeIf { it.text == name }
        }
        println("Edit personal info: ${activity.findViewById<View>(R.id.edit_personal_info_view)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the edit screen shows the person's name read from the cloud", nameInput)
        nameInput!!.text = newName
        activity.findViewById<View>(R.id.edit_personal_info_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()

        // Saved: back on the People list, which shows the new name read back from the cloud.
        val card = SignedInStart.waitFor { activity.personMenu(newName) }
        println("People list: ${activity.findViewById<View>(R.id.people_list_view)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the People list shows the person's new name", card)
        val row = activity.personSheetRow(newName, "Personal info")
        println("Person sheet: ${activity.dialogRoot()?.let { SignedInStart.texts(it) }}")
        assertNotNull("the person's sheet shows the new name", row)

        // Undo: remove the test's person from its menu.
        clickable(SignedInStart.find(activity.dialogRoot()!!, "Remove person")!!).performClick()
        clickable(SignedInStart.waitFor { activity.confirmDialogRoot()?.let { button(it, "Remove person") } }!!).performClick()
        assertEquals("the test's person is removed again", true, SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } && texts.none { newName in it } }
        }?.isNotEmpty())
    }
}
