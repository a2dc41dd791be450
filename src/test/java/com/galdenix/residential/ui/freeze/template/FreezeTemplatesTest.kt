package com.galdenix.residential.ui.freeze.template

import android.view.View
import android.widget.EditText
import com.galdenix.residential.ui.freeze.template.widget.SyraVoDetailsCard
import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The location's freeze schedules, opened from the Settings tab's Control row: the stand-in's schedule is listed,
 * and its edit button opens the schedule on the edit screen.
 */
@RunWith(RobolectricTestRunner::class)
class FreezeTemplatesTest {

    /** Taps the settings card whose label is [label]: the card's own view takes the click (the row around it does nothing). */
    private fun tapCard(label: View?) {
        var view = label
        while (view != null && view.id != R.id.settings_feature_view) view = view.parent as? View
        view!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
    }

    @Test
    fun theControlRowListsTheLocationsFreezeSchedules() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tapCard(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Control") })
        val schedule = SignedInStart.waitFor {
            activity.findViewById<View>(R.id.freeze_schedules_list)?.let { SignedInStart.find(it, "School night") }
        }
        println("Freeze templates: ${SignedInStart.texts(activity.window.decorView)}")
        assertNotNull("the location's freeze schedule is listed", schedule)
        var card: View? = schedule
        while (card != null && card !is SyraVoDetailsCard) card = card.parent as? View
        card!!.findViewById<View>(R.id.freeze_schedule_details_edit_icon).performClick()
        assertNotNull("its edit button opens it on the edit screen", SignedInStart.waitFor {
            activity.findViewById<EditText>(R.id.card_freeze_title_input_title_placeholder)?.takeIf { it.isShown && it.text.toString() == "School night" }
        })
    }
}
