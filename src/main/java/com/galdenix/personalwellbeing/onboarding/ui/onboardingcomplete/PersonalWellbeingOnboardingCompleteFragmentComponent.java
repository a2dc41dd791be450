package com.galdenix.personalwellbeing.onboarding.ui.onboardingcomplete;

/**
 * Injection hook for the personal wellbeing onboarding complete fragment.
 */
public interface PersonalWellbeingOnboardingCompleteFragmentComponent {
    void injectPersonalWellbeingOnboardingCompleteFragment(PersonalWellbeingOnboardingCompleteFragment personalWellbeingOnboardingCompleteFragment);
}
