/*
 * Injection component with a single entry point for the Amazon Alexa integration details fragment.
 */
package alexa.integration;

import com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment;

public interface AmazonAlexaComponent {
    void injectIntegrationDetails(AmazonAlexaIntegrationDetailsFragment amazonAlexaIntegrationDetailsFragment);
}
