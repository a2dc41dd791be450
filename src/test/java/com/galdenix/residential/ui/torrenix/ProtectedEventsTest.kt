package com.galdenix.residential.ui.torrenix

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The Guard home's protected events page (job I2): its first tab lists the location's protected events from the
 * cloud, and tapping an event opens the dialog that approves its website.
 */
@RunWith(RobolectricTestRunner::class)
class ProtectedEventsTest {

    @Test
    fun theProtectedPageListsTheCloudsEventsAndTappingOneOpensItsApprovalDialog() {
        val activity = SignedInStart.signInToHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.deeplink_to_torreNixFragment)))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))

        val hosts = listOf("doubleclick.example", "mature-videos.example", "phish-login.example")
        val list = SignedInStart.waitFor {
            activity.shown(R.id.protected_security_events_list)?.takeIf { SignedInStart.texts(it).containsAll(hosts) }
        }
        println("Protected events: ${activity.shown(R.id.protected_security_events_list)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the Protected tab lists the cloud's protected events", list)
        assertTrue("an ad event says why it was blocked", "Blocked as an ad" in SignedInStart.texts(list!!))

        var row = SignedInStart.find(list, "doubleclick.example")!!
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        val dialog = SignedInStart.waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        }
        assertNotNull("tapping the event opens the approval dialog", dialog)
    }
}
