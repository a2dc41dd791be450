package com.galdenix.residential.ui.freeze

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device's freeze schedule: from Sam's tablet's details, the freeze card opens the location's schedules, which
 * read their times as times; choosing "School night" and going back, the card shows the schedule the cloud now holds
 * for the device, and its action clears it again.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceFreezeScheduleTest {

    private fun MainActivity.freezeCard(): View = findViewById(R.id.device_details_freeze_card)

    private fun MainActivity.cardShows(text: String) =
        SignedInStart.waitFor { SignedInStart.texts(freezeCard()).takeIf { text in it } }

    @Test
    fun aChosenScheduleShowsOnTheDeviceAndIsCleared() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        // The tab draws only the rows that fit below its zone tabs: the list is scrolled on until the tablet's row is drawn.
        val row = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Sam's tablet")?.takeIf { it.id == R.id.device_list_item_name }
                ?: null.also { activity.findViewById<RecyclerView>(R.id.devices_list_container)?.scrollBy(0, 200) }
        }!!
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertNotNull("the tablet starts with no schedule", activity.cardShows("Pause internet access on a schedule."))
        activity.freezeCard().findViewById<View>(R.id.freeze_action_button).performClick()

        val schedule = SignedInStart.waitFor {
            activity.findViewById<View>(R.id.internet_freeze_schedule_list)?.let { SignedInStart.find(it, "School night") }
        }!!
        println("Freeze schedules: ${SignedInStart.texts(activity.window.decorView)}")
        assertNotNull("the schedule's card reads its weekday times", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Weekdays, 9:00 pm - 7:00 am" in it }
        })
        generateSequence(schedule) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertNotNull("the chosen schedule's day rows read its times", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "9:00 PM - 12:00 AM" in it && "12:00 AM - 7:00 AM" in it }
        })
        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull("back on the details, the card shows the schedule the cloud holds", activity.cardShows("Schedule active"))
        assertNotNull(activity.cardShows("School night"))

        activity.freezeCard().findViewById<View>(R.id.freeze_action_button).performClick()
        assertNotNull("its action clears the schedule", activity.cardShows("Pause internet access on a schedule."))
    }
}
