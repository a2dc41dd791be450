package com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails

import android.content.Intent
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Linking the voice assistant: Connect reads the customer's links from the cloud and goes on to the login
 * step, which opens the cloud's fallback link in the browser and steps back to the details.
 */
@RunWith(RobolectricTestRunner::class)
class AmazonAlexaIntegrationDetailsTest {

    @Test
    fun connectOpensTheWebLoginTheCloudNames() {
        val activity = SignedInStart.signInToHome()
        // HomeAssistantIntegrationListTest opens this screen from the list; here it opens by its destination.
        activity.navHostFragment.navController.navigate(R.id.amazonAlexaIntegrationDetailsFragment)
        val connect = SignedInStart.waitFor { activity.shown(R.id.amazon_alexa_integration_details_connect) }!!
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's own, such as the permission request
        connect.performClick()

        val browser = SignedInStart.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals(
            "the web login is the cloud's fallback link",
            "https://assistant-login.example/authorize?client=home&scope=link",
            browser?.dataString
        )
        assertEquals("back on the details", R.id.amazonAlexaIntegrationDetailsFragment,
            SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.id })
    }
}
