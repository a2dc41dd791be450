package termsinjection;

import com.galdenix.personalwellbeing.onboarding.ui.termsandconditions.PersonalWellbeingTermsAndConditionsFragment;

/**
 * Injection hook for the ring's terms and conditions page.
 */
public interface TermsAndConditionsFragmentComponent {
    void injectTermsAndConditionsFragment(PersonalWellbeingTermsAndConditionsFragment personalWellbeingTermsAndConditionsFragment);
}
