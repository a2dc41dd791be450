package alexa.integration;

import com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment;

/**
 * Injection hook for the amazon alexa integration details fragment.
 */
public interface AmazonAlexaIntegrationDetailsFragmentInjector {
    void injectAmazonAlexaIntegrationDetailsFragment(AmazonAlexaIntegrationDetailsFragment amazonAlexaIntegrationDetailsFragment);
}
