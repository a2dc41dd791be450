/*
 * Navigation destinations for the Alexa integration details screen: retry, close, or a
 * login-and-connect step carrying the fallback URL to open.
 */
package com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails

import app.common.navigation.PresentationDestination

sealed class AmazonAlexaIntegrationDetailsAction : PresentationDestination {
    object RetryAction : AmazonAlexaIntegrationDetailsAction()
    data class LoginAndConnectAmazonAlexa(val loginWithAmazonFallbackUrl: String) :
        AmazonAlexaIntegrationDetailsAction()

    object CloseAction : AmazonAlexaIntegrationDetailsAction()
}
