/*
 * One-off effects for the Alexa details screen, typed as ErrorState: close the page or open an
 * Alexa app URL.
 */
package com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails

import app.valranor.contract.ErrorState

sealed class AmazonAlexaIntegrationDetailsEffect : ErrorState() {
    object ClosePage : AmazonAlexaIntegrationDetailsEffect()
    data class OpenAmazonAlexaApplication(var alexaApplicationUrl: String) : AmazonAlexaIntegrationDetailsEffect()
}
