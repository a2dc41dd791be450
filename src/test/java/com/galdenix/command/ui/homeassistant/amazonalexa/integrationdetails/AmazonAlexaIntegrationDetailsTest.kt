package com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails

import com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsAction
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Linking the voice assistant (job S2): Connect reads the customer's links from the cloud and goes on to its web login. */
@RunWith(RobolectricTestRunner::class)
class AmazonAlexaIntegrationDetailsTest {

    @Test
    fun connectGoesOnToTheWebLoginTheCloudNames() {
        val activity = SignedInStart.signInToHome()
        // The integrations list that opens this screen is not in the build yet.
        activity.navHostFragment.navController.navigate(R.id.amazonAlexaIntegrationDetailsFragment)
        SignedInStart.waitFor { activity.shown(R.id.amazon_alexa_integration_details_connect) }!!.performClick()

        val screen = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as AmazonAlexaIntegrationDetailsFragment
        val login = SignedInStart.waitFor {
            screen.viewModel.navigationCommands.value as? AmazonAlexaIntegrationDetailsAction.LoginAndConnectAmazonAlexa
        }
        assertEquals(
            "the web login is the cloud's fallback link",
            "https://assistant-login.example/authorize?client=home&scope=link",
            login?.loginWithAmazonFallbackUrl
        )
    }
}
