package com.galdenix.residential.ui.elritia

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.wifi.data.lte.remote.LteService
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The LTE backup settings: with the backup on (the remote configuration's `lte_enabled`, on in its seed)
 * the screen shows the backup's APN and offers to delete the backup; confirming the delete
 * goes back home.
 */
@RunWith(RobolectricTestRunner::class)
class LteBackupSettingsTest {

    @After
    fun restore() {
        runCatching { runBlocking { LteService(SignedInStart.component().networkClientProvider.get()).enableService() } }
    }

    @Test
    fun theSettingsShowTheBackupAndDeletingItGoesHome() {
        val activity = SignedInStart.signInToHome()
        // Its first-commit caller, the cellular usage details screen, is not in the build: opened by its action.
        activity.navHostFragment.navController.navigate(R.id.lteNetworkUsageDetailsFragment_to_elriTiaFragment)

        val apn = SignedInStart.waitFor { (activity.shown(R.id.lte_settings_apn) as? TextView)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("the backup's APN is shown", "internet.metrofiber.example", apn?.text.toString())
        val delete = activity.shown(R.id.lte_network_settings_delete_backup)
        assertNotNull("the screen offers to delete the backup", delete)
        assertTrue("as 'Delete LTE backup'", "Delete LTE backup" in texts(delete!!))

        delete.performClick()
        val confirm = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("deleting asks first", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cloud takes the delete (lteservice disable) and the app goes home.
        val controller = activity.navHostFragment.navController
        assertNotNull("after the delete the app is back home",
            SignedInStart.waitFor { controller.currentDestination?.takeIf { it.id == R.id.homeFragment } })
    }
}
