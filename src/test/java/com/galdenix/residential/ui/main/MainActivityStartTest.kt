/*
 * Builds MainActivity through Robolectric without signing in, and checks that the launch fragment
 * is current with its sign-in button shown. The private helpers work as those in SignedInStart do.
 * waitFor drains the main looper and polls every 20 ms for up to 20 seconds, and returns null when
 * time runs out.
 */
package com.galdenix.residential.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the main activity, built by the application's component, opens on the launch screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private fun <T> waitFor(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the tasks now due on the main looper before each check, so posted UI work lands
            // before what() looks.
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun MainActivity.shown(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    /**
     * Collects non-blank texts depth-first in child order, skipping any subtree that is not shown.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSignedOutUserIsOfferedSignInOnTheLaunchScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = waitFor { activity.shown(R.id.launch_sign_in_button) }
        assertNotNull("the launch screen's sign-in button shows", signIn)
        // Checked after the button shows, so the destination is read once the launch screen is
        // drawn.
        assertEquals(R.id.launchFragment, activity.navHostFragment.navController.currentDestination?.id)
        // The start command (README) runs this test; it prints what the first screen holds.
        println("Launch screen: " + texts(signIn!!.rootView))
    }
}
