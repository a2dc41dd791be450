package com.galdenix.personalwellbeing.onboarding.ui.privacypolicy;

/**
 * Injection hook for the personal wellbeing privacy policy fragment.
 */
public interface PersonalWellbeingPrivacyPolicyFragmentComponent {
    void injectPersonalWellbeingPrivacyPolicyFragment(PersonalWellbeingPrivacyPolicyFragment personalWellbeingPrivacyPolicyFragment);
}
