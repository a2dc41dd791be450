package com.galdenix.personalwellbeing.onboarding.ui.nearbydevices;

/**
 * Injection hook for the personal wellbeing nearby rings fragment.
 */
public interface PersonalWellbeingNearbyRingsFragmentComponent {
    void injectPersonalWellbeingNearbyRingsFragment(PersonalWellbeingNearbyRingsFragment personalWellbeingNearbyRingsFragment);
}
