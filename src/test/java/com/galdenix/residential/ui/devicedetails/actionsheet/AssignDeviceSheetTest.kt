package com.galdenix.residential.ui.devicedetails.actionsheet

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.common.destination.DestinationMapper
import app.settings.passwordcontrol.DeviceDetailsDestinationMapper
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsAction
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Assigning a device to a person from the device's own sheet: the sheet lists the home's people; a person
 * tapped and confirmed is shown as the device's owner once the owners are read back from the cloud, and tapped again
 * the device goes back to the household ("Unassigned"). The kitchen speaker is unassigned in the seed and is left so.
 */
@RunWith(RobolectricTestRunner::class)
class AssignDeviceSheetTest {

    private val speaker = bundleOf("macAddress" to "70:ee:50:11:22:08")

    /** The sheet's owner card that reads [name], or null while the list is not drawn. */
    private fun MainActivity.ownerCard(name: String): View? {
        val list = dialogRoot()?.findViewById<RecyclerView>(R.id.action_sheet_item_list)?.takeIf { it.isShown } ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { card -> SignedInStart.texts(card).any { it == name } }
    }

    private fun View.checked(): Boolean = findViewById<View>(R.id.person_item_checkmark).isShown

    private fun MainActivity.owners(): List<String> =
        dialogRoot()?.findViewById<RecyclerView>(R.id.action_sheet_item_list)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.map { card -> SignedInStart.texts(card).joinToString() + if (card.checked()) " (checked)" else "" }
        }.orEmpty()

    @Test
    fun aDeviceAssignedFromItsSheetShowsItsOwnerUntilUnassigned() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.deviceDetailsActionSheet_to_assignDeviceActionSheet, speaker)
        val sam = SignedInStart.waitFor { activity.ownerCard("Sam")?.takeIf { activity.ownerCard("Unassigned")?.checked() == true } }
        println("Owners offered: ${activity.owners()}; sheet: ${activity.dialogRoot()?.let { SignedInStart.texts(it) }}")
        assertNotNull("the sheet offers Sam, the speaker still unassigned", sam)

        sam!!.performClick()
        val confirm = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("assigning asks for confirmation", confirm)
        println("Confirmation: ${SignedInStart.texts(confirm!!.window!!.decorView)}")
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val assigned = SignedInStart.waitFor { activity.ownerCard("Sam")?.takeIf { it.checked() } }
        println("Owners after assigning: ${activity.owners()}")
        assertNotNull("Sam is shown as the speaker's owner", assigned)

        // Tapping the owner again takes the device back; the household is its owner again.
        assigned!!.performClick()
        val unassigned = SignedInStart.waitFor {
            activity.ownerCard("Unassigned")?.takeIf { it.checked() && activity.ownerCard("Sam")?.checked() == false }
        }
        println("Owners after unassigning: ${activity.owners()}")
        assertNotNull("the speaker is unassigned again", unassigned)
    }

    @Test
    fun theSheetsNoOpLeavesTheSheetShown() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.deviceDetailsActionSheet_to_assignDeviceActionSheet, speaker)
        SignedInStart.waitFor { activity.ownerCard("Unassigned") }
        DeviceDetailsDestinationMapper(DestinationMapper { throw AssertionError(it) })
            .map(DeviceDetailsAction.NoOp).navigate(navController)
        assertEquals("the sheet stays shown", R.id.assignDeviceActionSheet, navController.currentDestination?.id)
    }
}
