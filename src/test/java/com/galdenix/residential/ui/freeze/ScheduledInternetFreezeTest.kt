package com.galdenix.residential.ui.freeze

import android.view.View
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
 * A person's freeze schedules. Its callers (person and device details) are not built, so the screen is opened by
 * their global action. Selecting the location's "School night" schedule puts Alex on it through the cloud (the card turns
 * selected only once the call succeeded); selecting it again clears it, which leaves the stand-in's person unfrozen.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledInternetFreezeTest {

    private val alex = FreezeSubjectIdUiModel.Person("65a1f0c2d4e5f60718293a61")

    /** Opens Alex's schedules and answers the "School night" card once the list shows it. */
    private fun MainActivity.openAlexsSchedules(): SelraNexView {
        navHostFragment.navController.navigate(R.id.action_to_scheduledInternetFreezeFragment, bundleOf("freezeSubjectId" to alex))
        return schoolNight()!!
    }

    private fun MainActivity.schoolNight(): SelraNexView? = SignedInStart.waitFor {
        findViewById<View>(R.id.internet_freeze_schedule_list)?.let { SignedInStart.find(it, "School night") }
    }?.let { label ->
        var view: View? = label
        while (view != null && view !is SelraNexView) view = view.parent as? View
        view as SelraNexView?
    }

    /** Whether the card shows its schedule as the selected one, once no change is pending on it. */
    private fun MainActivity.selectedOnceSettled(): Boolean? = SignedInStart.waitFor {
        schoolNight()?.takeIf { it.findViewById<View>(R.id.freeze_template_progress_indicator).visibility == View.GONE }
    }?.findViewById<View>(R.id.freeze_schedule_card_foreground)?.isSelected

    private fun MainActivity.waitForSelection(selected: Boolean): Boolean? = SignedInStart.waitFor {
        selectedOnceSettled()?.takeIf { it == selected }
    }

    @Test
    fun selectingAScheduleFreezesThePersonByItAndSelectingItAgainClearsIt() {
        val activity = SignedInStart.signIn()
        val card = activity.openAlexsSchedules()
        println("Freeze schedules: ${SignedInStart.texts(activity.window.decorView)}")
        assertEquals("the schedule starts unselected", false, activity.selectedOnceSettled())

        // The card turns selected only once the cloud accepted the schedule for Alex (a failed call leaves it as it was).
        card.performClick()
        assertEquals("the schedule shows selected once the cloud took it", true, activity.waitForSelection(true))
        println("Freeze schedules, selected: ${SignedInStart.texts(activity.window.decorView)}")

        activity.schoolNight()!!.performClick()
        assertEquals("selecting it again clears it once the cloud took it", false, activity.waitForSelection(false))
        activity.navHostFragment.navController.popBackStack()
        assertNotNull(activity.openAlexsSchedules())
        assertEquals("reopened, the schedule is listed unselected", false, activity.waitForSelection(false))
    }
}
