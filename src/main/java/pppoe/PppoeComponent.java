package pppoe;

import com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe.AdvancedConfigurationPppoeFragment;

/**
 * Injection hook for the advanced configuration pppoe fragment.
 */
public interface PppoeComponent {
    void injectPppoeFragment(AdvancedConfigurationPppoeFragment advancedConfigurationPppoeFragment);
}
