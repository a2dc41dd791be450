/*
 * Opens the approved and blocked list destinations by id after signing in, and checks how each is
 * wired. The approved list must show its people card, and its app bar's navigation button must
 * return home. The blocked list must open, and the remove-from-approved sheet navigated on top of
 * it must close on cancel. The `current` helper reads the nav controller's current destination id,
 * which each step polls through waitFor.
 */
package com.galdenix.residential.ui.torrenix

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Guard's approved and blocked lists and their sheets. Their first-commit callers (Guard events list, Guard settings)
 * are not in the build, so they are opened by destination id from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class GuardListsTest {

    /**
     * Null until the nav graph has a current destination.
     */
    private fun MainActivity.current() = navHostFragment.navController.currentDestination?.id

    @Test
    fun theApprovedListShowsItsPeopleCardAndClosesBackHome() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.approvedListFragment)
        val card = SignedInStart.waitFor { activity.shown(R.id.bottom_sheet_people_host_state_selection_card) }
        assertNotNull("the approved list shows the \"approve for\" people card", card)
        // The close button is nested in the app bar, so it is found through the app bar view;
        // either !! fails the test if a view is missing.
        activity.shown(R.id.approved_list_action_app_bar)!!.findViewById<android.view.View>(R.id.action_app_bar_navigation_button)!!.performClick()
        assertNotNull("its app bar's close goes back home", SignedInStart.waitFor { activity.current()?.takeIf { it == R.id.homeFragment } })
    }

    @Test
    fun theBlockedListAndTheRemoveSheetOpenAndClose() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.blockedListFragment)
        assertNotNull("the blocked list opens", SignedInStart.waitFor { activity.current()?.takeIf { it == R.id.blockedListFragment } })
        activity.navHostFragment.navController.navigate(R.id.removeFromApprovedListBottomSheet)
        // The sheet is a dialog, so its cancel text is looked up in the dialog's root view rather
        // than in the activity layout.
        val cancel = SignedInStart.waitFor { activity.dialogRoot()?.findViewById<android.view.View>(R.id.bottom_sheet_remove_approved_id_cancel_text) }
        assertNotNull("the remove sheet shows its cancel action", cancel)
        cancel!!.performClick()
        // Waiting for any destination other than the sheet, then comparing it with the blocked
        // list, checks both that the sheet left and where navigation landed.
        assertEquals("cancel dismisses the sheet back to the blocked list", R.id.blockedListFragment,
            SignedInStart.waitFor { activity.current()?.takeIf { it != R.id.removeFromApprovedListBottomSheet } })
        // Passes when no dialog root remains, or when the remaining one is no longer shown.
        assertTrue(activity.dialogRoot() == null || !activity.dialogRoot()!!.isShown)
    }
}
