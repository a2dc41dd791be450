package com.galdenix.personalwellbeing.onboarding.ui.detectdevice;

/**
 * Injection hook for the personal wellbeing bluetooth and location services enablement fragment.
 */
public interface PersonalWellbeingBluetoothAndLocationServicesEnablementFragmentComponent {
    void injectPersonalWellbeingBluetoothAndLocationServicesEnablementFragment(PersonalWellbeingBluetoothAndLocationServicesEnablementFragment personalWellbeingBluetoothAndLocationServicesEnablementFragment);
}
