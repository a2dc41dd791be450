package clicks;

import com.galdenix.command.ui.homeassistant.integrationlist.HomeAssistantIntegrationListFragment;

/**
 * Injection hook for the home assistant integration list fragment.
 */
public interface HomeAssistantIntegrationListFragmentInjector {
    void injectHomeAssistantIntegrationListFragment(HomeAssistantIntegrationListFragment homeAssistantIntegrationListFragment);
}
