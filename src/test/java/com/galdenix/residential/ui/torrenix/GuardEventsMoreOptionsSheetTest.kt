/*
 * Drives the signed-in app under Robolectric. It navigates straight to the Guard action sheet for
 * the location, clicks the sheet's approved-list row, and waits until the approved websites card
 * lists the seeded website. The private `shown` helper returns the first fragment of a type in the
 * nav host, and `SignedInStart.waitFor` polls each step until the UI catches up.
 */
package com.galdenix.residential.ui.torrenix

import android.view.View
import app.torrenix.navigation.TorreNixActionSheetArgs
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Guard events' more-options sheet (`TorreNixActionSheet` with the events list's view model), opened by the
 * events list's action (the list stays out): its approved-list row opens the location's approved list, which shows the
 * website the cloud holds.
 */
@RunWith(RobolectricTestRunner::class)
class GuardEventsMoreOptionsSheetTest {

    /**
     * Only the nav host's top-level fragments are searched, so a fragment nested in another
     * fragment's child manager is not found; null means nothing of that type is attached yet.
     */
    private inline fun <reified T> MainActivity.shown(): T? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun theSheetsApprovedRowOpensTheLocationsApprovedList() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(TorreNixActionSheetArgs(DataContextNavigationArgument.Location))
        val approved = activity.getString(R.string.guard_event_action_sheet_view_approved_list)
        val item = SignedInStart.waitFor {
            // The sheet is a dialog, so its text lives in the dialog window's decor view, not the
            // activity's. Any link in this chain can be null while the sheet is still opening,
            // which keeps waitFor polling.
            activity.shown<TorreNixActionSheet>()?.dialog?.window?.decorView?.let { SignedInStart.find(it, approved) }
        }
        assertNotNull("the sheet offers the approved list", item)
        // The match is the row's text view. Walking up its parents to the enclosing
        // ActionSheetItem clicks the whole item rather than its text, and first throws if no
        // ancestor is an ActionSheetItem.
        generateSequence(item) { it.parent as? View }.first { it is ActionSheetItem }.performClick()

        val row = SignedInStart.waitFor {
            activity.shown<ViewHostAddressFragment>()?.view?.findViewById<View>(R.id.approved_website_list_cardview)
                ?.let { SignedInStart.find(it, "homework-help.example") }
        }
        assertNotNull("the approved list shows the cloud's website", row)
    }
}
