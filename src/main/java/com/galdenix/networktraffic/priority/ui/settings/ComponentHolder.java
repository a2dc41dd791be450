package com.galdenix.networktraffic.priority.ui.settings;

/**
 * Injection hook for the mida no settings fragment.
 */
public interface ComponentHolder {
    void injectMidaNoSettingsFragment(MidaNoSettingsFragment midaNoSettingsFragment);
}
