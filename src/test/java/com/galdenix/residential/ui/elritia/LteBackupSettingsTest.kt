package com.galdenix.residential.ui.elritia

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The LTE backup settings (job M1): with the backup on (the remote configuration's `lte_enabled`, off by default, is
 * turned on for this test) the screen shows the backup's APN and offers to delete the backup; confirming the delete
 * goes back home.
 */
@RunWith(RobolectricTestRunner::class)
class LteBackupSettingsTest {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private var appDefaults: Map<String, String> = emptyMap()

    @After
    fun restore() {
        remoteConfig.setDefaultsAsync(appDefaults)
    }

    @Test
    fun theSettingsShowTheBackupAndDeletingItGoesHome() {
        val activity = SignedInStart.signInToHome()
        // Turned on once home has loaded (home's LTE usage card reads LTE data the seed does not hold).
        SignedInStart.waitFor { remoteConfig.all.takeIf { it.isNotEmpty() } }
        appDefaults = remoteConfig.all.mapValues { it.value.asString() }
        remoteConfig.setDefaultsAsync(appDefaults + mapOf("lte_enabled" to "true"))
        // Its first-commit caller, the cellular usage details screen, is not in the build: opened by its action.
        activity.navHostFragment.navController.navigate(R.id.lteNetworkUsageDetailsFragment_to_elriTiaFragment)

        val apn = SignedInStart.waitFor { (activity.shown(R.id.lte_settings_apn) as? TextView)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("the backup's APN is shown", "internet.metrofiber.example", apn?.text.toString())
        val delete = activity.shown(R.id.lte_network_settings_delete_backup)
        assertNotNull("the screen offers to delete the backup", delete)
        assertTrue("as 'Delete LTE backup'", "Delete LTE backup" in texts(delete!!))

        remoteConfig.setDefaultsAsync(appDefaults) // off again before the app goes home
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
