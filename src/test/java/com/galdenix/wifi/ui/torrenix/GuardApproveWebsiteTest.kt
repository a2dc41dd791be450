/*
 * Drives Guard's approved list end to end. It opens the list by destination id, adds a website
 * through the add sheet, the website input dialog and the apply dialog, then waits for the row to
 * appear and removes it through the row's more button and its sheet. The small helpers find the
 * list fragment, its topmost sheet, a row by its text and the alert dialog now showing. Each
 * returns null until its view exists, which is what lets SignedInStart.waitFor poll them.
 */
package com.galdenix.wifi.ui.torrenix

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Guard's approved list of the location: a website added by hand through the add sheet and the website
 * dialog is written to the cloud and shown in the list read back from it, then removed again from its row's sheet.
 * The list has no first-commit caller in the build, so it is opened by destination id from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class GuardApproveWebsiteTest {

    /**
     * The test checks that this website is absent before adding it, then removes it at the end.
     */
    private val website = "homework-i3.example"

    /**
     * Null until the fragment is attached to the nav host, which keeps the callers' waitFor
     * polling.
     */
    private fun MainActivity.screen(): ApproveHostAddressFragment? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<ApproveHostAddressFragment>().firstOrNull()

    /**
     * The last DialogFragment child is taken as the sheet on screen. Its dialog window's decor
     * view is searched because the sheet is drawn in its own window, outside the fragment's views.
     */
    private fun ApproveHostAddressFragment.sheetRoot(): View? =
        childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()?.dialog?.window?.decorView

    /**
     * The search is limited to the list view, so the same text elsewhere on screen does not count
     * as a row.
     */
    private fun MainActivity.rowOf(address: String): View? =
        screen()?.view?.findViewById<View>(R.id.host_addresses_list)?.let { SignedInStart.find(it, address) }

    /**
     * Only a dialog that is still showing counts, so a dismissed dialog that ShadowDialog still
     * reports as latest is not used again.
     */
    private fun latestDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    @Test
    fun aWebsiteApprovedByHandShowsInTheListFromTheCloudAndIsRemovedAgain() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.approveHostAddressFragment)
        // An enabled add action is taken as the sign that the list has been read, as the assertion
        // below states.
        val add = SignedInStart.waitFor { activity.shown(R.id.host_address_add_action)?.takeIf { it.isEnabled } }
        assertNotNull("the approved list shows its add action once the list is read", add)
        assertTrue("the website is not on the list yet", activity.rowOf(website) == null)

        add!!.performClick()
        val websiteAction = SignedInStart.waitFor {
            activity.screen()?.sheetRoot()?.findViewById<View>(R.id.host_address_action_sheet_website)?.takeIf { it.isShown }
        }
        assertNotNull("the add sheet offers a website", websiteAction)
        websiteAction!!.performClick()

        val input = SignedInStart.waitFor { latestDialog()?.findViewById<InputFieldView>(R.id.material_input_dialog_input) }!!
        input.text = website
        // The dialog's right action sends the typed website on.
        latestDialog()!!.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
        val confirm = SignedInStart.waitFor {
            // The wait is for a dialog with a shown positive button, which is the apply step and
            // not the input dialog.
            latestDialog()?.takeIf { it.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        }
        assertNotNull("adding asks to apply the change", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val row = SignedInStart.waitFor { activity.rowOf(website) }
        println("Approved list: ${activity.screen()?.view?.let { SignedInStart.texts(it) }}")
        assertNotNull("the approved list shows the website the cloud now holds", row)

        activity.screen()!!.view!!.findViewById<View>(R.id.host_addresses_list).let { list ->
            (row!!.parent as View).findViewById<View>(R.id.host_address_more_button)!!.performClick()
        }
        val remove = SignedInStart.waitFor {
            activity.screen()?.sheetRoot()?.findViewById<View>(R.id.action_sheet_remove_host_address_remove_container)?.takeIf { it.isShown }
        }
        assertNotNull("the row's sheet offers to remove it", remove)
        remove!!.performClick()
        // takeIf on screen() keeps the wait going both while the fragment is missing and while the
        // row is still listed.
        assertNotNull("after removal the list no longer shows the website",
            SignedInStart.waitFor { activity.screen()?.takeIf { activity.rowOf(website) == null } })
    }
}
