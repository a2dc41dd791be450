package com.galdenix.networktraffic.priority.ui.settings

import android.content.Intent
import android.net.Uri
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Traffic priority on/off settings (job N3), opened by its deep link. */
@RunWith(RobolectricTestRunner::class)
class MidaNoSettingsTest {

    @Test
    fun theDeepLinkShowsTrafficPriorityOn() {
        val activity = SignedInStart.signInToHome()
        // The link arrives as a new intent to the running app, as from a notification.
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://networkTrafficPrioritySettings")))
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Traffic priority is on." in it }
        }
        println("Traffic priority settings: $shown")
        assertNotNull("the card says traffic priority is on, as the cloud holds it", shown)
    }
}
