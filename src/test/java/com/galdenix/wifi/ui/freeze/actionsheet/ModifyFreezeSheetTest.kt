package com.galdenix.wifi.ui.freeze.actionsheet

import android.view.View
import androidx.core.os.bundleOf
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The modify-freeze sheet (job J1) for a device, the robot vacuum. Its callers (person and device details) are not built, so
 * the sheet is opened by their action. A tap reports "freeze_modified" to the opening screen only once the cloud took the
 * change (a failed call reports an error under another key instead).
 */
@RunWith(RobolectricTestRunner::class)
class ModifyFreezeSheetTest {

    private val vacuum = FreezeSubjectIdUiModel.Device("50:14:79:11:22:09")

    /** What a user taps: the nearest ancestor of the sheet's text that handles taps. */
    private fun tappable(view: View): View = if (view.hasOnClickListeners()) view else tappable(view.parent as View)

    /** Opens the sheet for [model] from home, taps its row [text] and answers what the sheet reported once it closed. */
    private fun MainActivity.modify(model: ModifyFreezeUiModel, text: String): String? {
        val navController = navHostFragment.navController
        val home = navController.currentBackStackEntry!!
        home.savedStateHandle.remove<String>("freeze_action")
        navController.navigate(R.id.deviceDetailsFragment_to_modifyFreezeActionSheet, bundleOf("modifyFreezeUiModel" to model))
        tappable(SignedInStart.waitFor { dialogRoot()?.let { SignedInStart.find(it, text) } }!!).performClick()
        return SignedInStart.waitFor {
            home.savedStateHandle.get<String>("freeze_action")?.takeIf { navController.currentBackStackEntry == home }
        }
    }

    @Test
    fun unfreezingADeviceUntilTheEndOfTheDayAndReapplyingItReachTheCloud() {
        val activity = SignedInStart.signInToHome()
        assertEquals(
            "freeze_modified",
            activity.modify(ModifyFreezeUiModel.EditActiveFreeze(vacuum, "bedtime", false), "Unfreeze until end of day")
        )
        // Re-applying ends the suspension again (and leaves the stand-in's device as it was for the other tests).
        assertEquals("freeze_modified", activity.modify(ModifyFreezeUiModel.ReApplyFreeze("Bedtime", vacuum, "bedtime"), "Reapply Bedtime"))
    }

    @Test
    fun aDeviceWhoseEndOfDayUnfreezeIsOnOnlyOffersClearingItsSchedule() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.deviceDetailsFragment_to_modifyFreezeActionSheet,
            bundleOf("modifyFreezeUiModel" to ModifyFreezeUiModel.EditActiveFreeze(vacuum, "bedtime", true))
        )
        val sheet = SignedInStart.waitFor { activity.dialogRoot()?.takeIf { SignedInStart.find(it, "Clear internet freeze") != null } }!!
        assertEquals(null, SignedInStart.find(sheet, "Unfreeze until end of day"))
        tappable(SignedInStart.find(sheet, "Clear internet freeze")!!).performClick()
        assertEquals("freeze_modified", SignedInStart.waitFor {
            activity.navHostFragment.navController.previousBackStackEntry?.savedStateHandle?.get<String>("freeze_action")
                ?: activity.navHostFragment.navController.currentBackStackEntry?.savedStateHandle?.get<String>("freeze_action")
        })
    }
}
