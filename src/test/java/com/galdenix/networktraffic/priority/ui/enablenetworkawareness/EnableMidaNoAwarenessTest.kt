package com.galdenix.networktraffic.priority.ui.enablenetworkawareness

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Turning network awareness on: the agree sheet, opened by its deep link (no built screen opens it), turns traffic
 * priority and traffic monitoring on in the cloud; with the home network's privacy mode off (as the cloud holds it) it
 * confirms without asking and closes.
 */
@RunWith(RobolectricTestRunner::class)
class EnableMidaNoAwarenessTest {

    @Test
    fun agreeingTurnsTrafficPriorityOn() {
        val activity = SignedInStart.signInToHome()
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://enableNetworkTrafficPriorityAwareness")))
        val controller = activity.navHostFragment.navController
        val agree = SignedInStart.waitFor {
            activity.dialogRoot()?.let { SignedInStart.find(it, "Agree and turn on") }
        }
        assertNotNull("the deep link opens the agree sheet", agree)
        agree!!.performClick()
        val banner = SignedInStart.waitFor {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.bottom_notification_banner_text)?.text?.toString()
        }
        assertEquals("the cloud took the change and the sheet confirms it", "Traffic priority is on.", banner)
        assertNotNull("the sheet closes", SignedInStart.waitFor {
            controller.currentDestination?.takeIf { it.id != R.id.enableMidaNoAwarenessBottomSheet }
        })
    }
}
