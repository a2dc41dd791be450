/*
 * Describes integration entries as a pair of Android resource ids, a string for the title and a
 * drawable for the icon. Two fixed subclasses each pass their own pair up to the shared
 * constructor.
 */
package app.homeassistant4;

import com.plumewifi.plume.R;

public abstract class IntegrationItem {

    public final int titleRes;
    public final int iconRes;

    public IntegrationItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /**
     * Neither subclass overrides equals, so INSTANCE matches only itself, and a freshly
     * constructed object is a distinct value.
     */
    public static final class AmazonAlexaIntegration extends IntegrationItem {

        public static final AmazonAlexaIntegration INSTANCE = new AmazonAlexaIntegration();

        public AmazonAlexaIntegration() {
            super(
                    R.string.home_assistant_integration_amazon_alexa,
                    R.drawable.ic_command_integration_amazon_alexa
            );
        }
    }

    public static final class GoogleAssistantIntegration extends IntegrationItem {

        public static final GoogleAssistantIntegration INSTANCE = new GoogleAssistantIntegration();

        public GoogleAssistantIntegration() {
            super(
                    R.string.home_assistant_integration_google_assistant,
                    R.drawable.ic_command_integration_google_assistant
            );
        }
    }
}
