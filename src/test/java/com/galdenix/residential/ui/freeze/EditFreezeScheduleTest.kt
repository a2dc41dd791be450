package com.galdenix.residential.ui.freeze

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.freeze.template.SelraNexView
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing a freeze schedule: from Alex's schedules, the "School night" card's edit button opens the edit screen with
 * the schedule's name; renaming it and saving goes back, and the list opened again shows the new name read back from the
 * cloud. The schedule is then renamed back the same way. Starts from home, as the user does: saving refreshes the people,
 * which waits for the devices home has loaded.
 */
@RunWith(RobolectricTestRunner::class)
class EditFreezeScheduleTest {

    private val alex = FreezeSubjectIdUiModel.Person("65a1f0c2d4e5f60718293a61")

    private fun MainActivity.openAlexsSchedules() {
        navHostFragment.navController.navigate(R.id.action_to_scheduledInternetFreezeFragment, bundleOf("freezeSubjectId" to alex))
    }

    private fun MainActivity.scheduleCard(name: String): SelraNexView? = SignedInStart.waitFor {
        findViewById<View>(R.id.internet_freeze_schedule_list)?.let { SignedInStart.find(it, name) }
    }?.let { label ->
        var view: View? = label
        while (view != null && view !is SelraNexView) view = view.parent as? View
        view as SelraNexView?
    }

    /** Opens the schedule's edit screen from the list, gives it [newName] and saves; answers the list shown again. */
    private fun MainActivity.rename(name: String, newName: String) {
        scheduleCard(name)!!.findViewById<View>(R.id.freeze_template_edit_button).performClick()
        val title = SignedInStart.waitFor {
            findViewById<EditText>(R.id.card_freeze_title_input_title_placeholder)?.takeIf { it.isShown && it.text.toString() == name }
        }
        assertNotNull("the edit screen shows the schedule's name", title)
        println("Edit schedule: ${SignedInStart.texts(window.decorView)}")
        title!!.setText(newName)
        val save = findViewById<View>(R.id.action_app_bar_save_button)
        assertEquals("saving is offered once the name changed", true, SignedInStart.waitFor { save.takeIf { it.isEnabled } }?.isEnabled)
        save.performClick()
        // Saved, the screen goes back to the list; opened again, the list reads the schedules from the cloud.
        assertNotNull("back on the schedules after saving", SignedInStart.waitFor { findViewById<View>(R.id.internet_freeze_schedule_list) })
        navHostFragment.navController.popBackStack()
        openAlexsSchedules()
    }

    @Test
    fun renamingAScheduleShowsTheNewNameOnTheListAndItIsRenamedBack() {
        val activity = SignedInStart.signInToHome()
        activity.openAlexsSchedules()
        assertNotNull("the schedules list shows School night", activity.scheduleCard("School night"))

        activity.rename("School night", "School nights J2")
        assertNotNull("the list read back shows the new name", activity.scheduleCard("School nights J2"))
        println("Freeze schedules after the edit: ${SignedInStart.texts(activity.window.decorView)}")

        activity.rename("School nights J2", "School night")
        assertNotNull("renamed back, the list shows School night again", activity.scheduleCard("School night"))
    }
}
