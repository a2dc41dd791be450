/*
 * Runs the freeze schedule flow end to end against the cloud. The test opens one person's
 * schedules, reaches the edit screen through the new-schedule card, names the schedule, adds a
 * weekday in the repeat row's picker sheet, saves and confirms the default-time dialog. It then
 * reads the schedules straight from the cloud through the app's own network client to check the
 * stored days. It also reopens the list to see the new card, deletes it, and reopens again to see
 * it gone. Small view-tree helpers find cards, lists and dialogs, and the @After step deletes any
 * schedule named NAME so a failed run leaves none in the cloud.
 */
package com.galdenix.residential.ui.freeze

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.freeze.template.NewSyraVoCardView
import com.galdenix.wifi.ui.freeze.template.SelraNexView
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Creating and deleting a freeze schedule: from Alex's schedules, the "new schedule" card opens the edit screen;
 * the schedule is named, its repeat row's weekday sheet adds Saturday to the default weekdays, the default times are kept
 * and saved (the screen asks to confirm times the user never set). The cloud holds it on Monday to Saturday; the list
 * opened again shows it, read back from the cloud; its card's delete button removes it, and the list opened again no
 * longer shows it. Starts from home, as the user does: saving refreshes the people, which waits for the devices.
 */
@RunWith(RobolectricTestRunner::class)
class CreateDeleteFreezeScheduleTest {

    /**
     * The person whose schedules are opened, passed as the freezeSubjectId argument of the
     * navigation.
     */
    private val alex = FreezeSubjectIdUiModel.Person("65a1f0c2d4e5f60718293a61")

    private fun MainActivity.openAlexsSchedules() {
        navHostFragment.navController.navigate(R.id.action_to_scheduledInternetFreezeFragment, bundleOf("freezeSubjectId" to alex))
    }

    /**
     * Finds the label with the given name inside the schedule list, then climbs its parents to the
     * enclosing SelraNexView; the result is null if the label never shows or has no such ancestor.
     */
    private fun MainActivity.scheduleCard(name: String): SelraNexView? = SignedInStart.waitFor {
        findViewById<View>(R.id.internet_freeze_schedule_list)?.let { SignedInStart.find(it, name) }
    }?.let { label ->
        var view: View? = label
        while (view != null && view !is SelraNexView) view = view.parent as? View
        view as SelraNexView?
    }

    private fun MainActivity.reopenAlexsSchedules() {
        // Popping first leaves the schedules destination, so navigating again builds the list
        // anew; waiting for School night, which every reload is expected to show, marks the reload
        // as drawn.
        navHostFragment.navController.popBackStack()
        openAlexsSchedules()
        SignedInStart.waitFor { scheduleCard("School night") }
    }

    @Test
    fun aNewScheduleIsListedAndItsDeleteButtonRemovesIt() {
        val activity = SignedInStart.signInToHome()
        activity.openAlexsSchedules()
        assertNotNull("the schedules list shows School night", activity.scheduleCard("School night"))

        // The new-schedule card is found by its NewSyraVoCardView type, and only while shown,
        // rather than by a text.
        val newCard = SignedInStart.waitFor {
            activity.findViewById<View>(R.id.internet_freeze_schedule_list)?.let { list -> findNewCard(list) }
        }
        assertNotNull("the list ends with the new schedule card", newCard)
        newCard!!.performClick()
        val title = SignedInStart.waitFor {
            activity.findViewById<EditText>(R.id.card_freeze_title_input_title_placeholder)?.takeIf { it.isShown }
        }
        assertNotNull("the new schedule screen shows the title input", title)
        println("New schedule: ${SignedInStart.texts(activity.window.decorView)}")
        title!!.setText(NAME)
        activity.findViewById<View>(R.id.freeze_repeat_container).performClick()
        // The weekday sheet is a DialogFragment tagged weekday_picker_dialog under the child
        // fragment manager of the nav host's last fragment; its list is searched in the dialog's
        // own window, whose views are not under the activity's decor view.
        val weekdays = SignedInStart.waitFor {
            (activity.navHostFragment.childFragmentManager.fragments.lastOrNull()?.childFragmentManager
                ?.findFragmentByTag("weekday_picker_dialog") as? DialogFragment)?.dialog?.window?.decorView?.let { findList(it) }
        }
        assertNotNull("the repeat row opens the weekday sheet", weekdays)
        // Saturday and the sheet's save button may lie past the drawn rows, so shownInList scrolls
        // row by row until each one is found.
        shownInList(weekdays!!) { SignedInStart.find(it, "Saturday") }!!.performClick()
        shownInList(weekdays) { it.findViewById<View>(R.id.freeze_action_save) }!!.performClick()
        val save = activity.findViewById<View>(R.id.action_app_bar_save_button)
        // waitFor polls until the app bar's save button is enabled; a null result fails the
        // equality with true.
        assertEquals("saving is offered once named", true, SignedInStart.waitFor { save.takeIf { it.isEnabled } }?.isEnabled)
        save.performClick()

        // The default times were never set by the user: the screen asks before saving them.
        val confirm = SignedInStart.waitFor { saveDialog(activity)?.takeIf { it.isShowing } }
        assertNotNull("saving default times asks for confirmation", confirm)
        println("Confirm: ${SignedInStart.texts(confirm!!.window!!.decorView)}")
        (confirm as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Leaving the edit destination and seeing the schedule list again shows the save finished
        // before the cloud is read.
        assertNotNull("back on the schedules after saving", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id != R.id.editScheduleInternetFreezeFragment }
                ?.let { activity.findViewById<View>(R.id.internet_freeze_schedule_list) }
        })
        // The schedule is picked by NAME from all stored ones and the daysOfWeek of its first
        // entry are read; first throws if no schedule has that name.
        val days = org.json.JSONArray(call(ApiEndpoint.Get, "{customerId}/locations/{locationId}/freezeSchedules")).let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }.first { it.optString("name") == NAME }
        }.getJSONArray("schedules").getJSONObject(0).getJSONArray("daysOfWeek").let { d -> (0 until d.length()).map { d.getInt(it) } }
        // Sorting makes the check independent of stored order: the five default weekdays plus the
        // added Saturday give exactly 1 to 6.
        assertEquals("the cloud holds the schedule on Monday to Saturday", listOf(1, 2, 3, 4, 5, 6), days.sorted())
        activity.reopenAlexsSchedules()
        val created = activity.scheduleCard(NAME)
        assertNotNull("the list read back shows the new schedule", created)
        println("Freeze schedules after creating: ${SignedInStart.texts(activity.window.decorView)}")

        created!!.findViewById<View>(R.id.freeze_template_delete_button).performClick()
        // The list is polled until it no longer contains NAME, checking the delete on the screen
        // before the list is reloaded from the cloud.
        assertEquals("the deleted schedule leaves the list", null, SignedInStart.waitFor {
            activity.findViewById<View>(R.id.internet_freeze_schedule_list)
                ?.takeIf { SignedInStart.find(it, NAME) == null }
        }?.let { SignedInStart.find(it, NAME) })
        activity.reopenAlexsSchedules()
        assertNotNull("the list read back still shows School night", activity.scheduleCard("School night"))
        // After the reload, School night shows the list is drawn, so NAME being absent means the
        // reloaded list no longer has it.
        val list = activity.findViewById<View>(R.id.internet_freeze_schedule_list)
        assertEquals("the list read back no longer shows the deleted schedule", null, SignedInStart.find(list, NAME))
    }

    /**
     * Depth-first search that returns the first shown NewSyraVoCardView, trying children in index
     * order.
     */
    private fun findNewCard(view: View): View? = when (view) {
        is NewSyraVoCardView -> view.takeIf { it.isShown }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findNewCard(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the first RecyclerView with at least one item, so a list whose adapter is still
     * empty is passed over.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /** Scrolls [list] row by row until [find] finds a view in it. */
    private fun shownInList(list: RecyclerView, find: (View) -> View?): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Waiting until no layout is requested lets the scrolled rows be laid out before find
            // looks in them; if no row yields a view, the result is null.
            SignedInStart.waitFor { list.takeIf { !it.isLayoutRequested } }
            find(list)
        }

    /** A call to the cloud through the app's own network client. */
    private fun call(method: ApiEndpoint, path: String) = runBlocking {
        // The client comes from the application's component, so requests get the same cloud host,
        // default path parameters and default headers as the app's own, and the placeholders in
        // path are left for those defaults.
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(method)
            .setEndpoint(HttpEndpoints.RequestPartNamed(path))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }

    /**
     * The save confirmation is a DialogFragment tagged save_picker_dialog under the last nav-host
     * fragment's child manager; the result stays null until that fragment is added.
     */
    private fun saveDialog(activity: MainActivity): Dialog? =
        activity.navHostFragment.childFragmentManager.fragments.lastOrNull()?.childFragmentManager
            ?.findFragmentByTag("save_picker_dialog")?.let { (it as DialogFragment).dialog }

    /** Removes a schedule this test left behind (a failed run), straight from the cloud. */
    @After
    fun removeLeftovers() {
        // The whole clean-up runs inside runCatching, so a failed read or delete does not fail the
        // run; every schedule named NAME is deleted by its id.
        runCatching {
            val schedules = org.json.JSONArray(call(ApiEndpoint.Get, "{customerId}/locations/{locationId}/freezeSchedules"))
            for (i in 0 until schedules.length()) {
                val schedule = schedules.getJSONObject(i)
                if (schedule.optString("name") == NAME) {
                    call(ApiEndpoint.Delete, "{customerId}/locations/{locationId}/freezeSchedules/${schedule.getString("id")}")
                }
            }
        }
    }

    private companion object {
        /**
         * The same name finds the created schedule on screen, in the cloud read-back and in the
         * clean-up, so all three depend on this exact string.
         */
        const val NAME = "Homework J2"
    }
}
