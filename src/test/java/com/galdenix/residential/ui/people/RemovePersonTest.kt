package com.galdenix.residential.ui.people

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person's menu (job E5): on the People tab a person card's menu opens the person's sheet; "Remove person",
 * confirmed, deletes the person in the cloud and the People list no longer shows them. The test removes only
 * the person it creates itself.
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

    @Test
    fun removingAPersonFromTheirMenuTakesThemOffThePeopleList() {
        val name = "Quinn"
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // A person of the test's own, created as the People tab does (job E2).
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        clickable(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!).performClick()
        (SignedInStart.waitFor { activity.shown(R.id.person_info_name_input) } as InputFieldView).text = name
        activity.shown(R.id.action_app_bar_save_button)!!.performClick()
        // The profile step follows the name (job E2): a template picked, Done creates the person.
        val profile = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }!!
        clickable(SignedInStart.waitClock(50) { SignedInStart.find(profile, "Adult") }!!).performClick()
        val profileBar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        SignedInStart.waitFor { profileBar.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()
        // The person's card menu opens the person's sheet; its rows come from the person read back from the cloud.
        val menu = SignedInStart.waitFor { activity.personMenu(name) }
        println("People list: ${activity.findViewById<View>(R.id.people_list_view)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the new person's card has a menu", menu)
        menu!!.performClick()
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
        assertNotNull("the People list no longer shows the removed person", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } && texts.none { name in it } }
        })
    }
}
