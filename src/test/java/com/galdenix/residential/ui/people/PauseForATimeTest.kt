package com.galdenix.residential.ui.people

import android.view.View
import android.widget.EditText
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Pausing a person for a limited time from the People tab: the timeout sheet's "Freeze until midnight" row, and its
 * "Set" row with the time picker's hours and minutes. Each test clears the pause again, leaving the stand-in as seeded.
 */
@RunWith(RobolectricTestRunner::class)
class PauseForATimeTest {

    /** The person's row: the nearest ancestor of the name that holds the pause buttons. */
    private fun rowOf(name: View): View =
        if (name.findViewById<View>(R.id.timeout_button_inactive) != null) name else rowOf(name.parent as View)

    /** What a user taps: the nearest ancestor of the sheet's text that handles taps. */
    private fun tappable(view: View): View = if (view.hasOnClickListeners()) view else tappable(view.parent as View)

    private fun MainActivity.tapSheetRow(text: String) =
        tappable(SignedInStart.waitFor { dialogRoot()?.let { SignedInStart.find(it, text) } }!!).performClick()

    private fun MainActivity.samsButton(id: Int): View? = SignedInStart.find(window.decorView, "Sam")
        ?.let { rowOf(it).findViewById<View>(id) }?.takeIf { it.isShown }

    private fun MainActivity.openPeopleAndPauseSam(): MainActivity = apply {
        navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { samsButton(R.id.timeout_button_inactive) }!!.performClick()
    }

    private fun MainActivity.resumeSam() {
        samsButton(R.id.timeout_button_active)!!.performClick()
        tapSheetRow("Clear")
        assertNotNull("Sam's row offers to pause again", SignedInStart.waitFor { samsButton(R.id.timeout_button_inactive) })
    }

    @Test
    fun freezingAPersonUntilMidnightPausesTheirRow() {
        val activity = SignedInStart.signInToHome().openPeopleAndPauseSam()
        activity.tapSheetRow("Freeze until midnight")
        assertNotNull("Sam's row offers to resume", SignedInStart.waitFor { activity.samsButton(R.id.timeout_button_active) })
        activity.resumeSam()
    }

    @Test
    fun freezingAPersonForASetTimePausesTheirRow() {
        val activity = SignedInStart.signInToHome().openPeopleAndPauseSam()
        activity.tapSheetRow("Set")
        // The time picker: 1 hour 30 minutes; then back on the hours field, which selects its text on focus, the keyboard
        // commits "5" over that selection (5 hours 30 minutes); then its confirm action.
        val picker = SignedInStart.waitFor {
            activity.supportFragmentManager.fragments.asSequence().flatMap { it.childFragmentManager.fragments.asSequence() }
                .flatMap { sequenceOf(it) + it.childFragmentManager.fragments.asSequence() }
                .filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull { it.tag == "time_picker_dialog" }
                ?.dialog?.window?.decorView
        }!!
        val hours = picker.findViewById<EditText>(R.id.timepicker_input_hours)!!
        hours.setText("1")
        picker.findViewById<EditText>(R.id.timepicker_input_minutes)!!.run { setText("30"); requestFocus() }
        hours.requestFocus()
        hours.text.replace(hours.selectionStart, hours.selectionEnd, "5")
        assertEquals("The typed hour replaces the selected one", "5", hours.text.toString())
        picker.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
        assertNotNull("Sam's row offers to resume", SignedInStart.waitFor { activity.samsButton(R.id.timeout_button_active) })
        activity.resumeSam()
    }
}
