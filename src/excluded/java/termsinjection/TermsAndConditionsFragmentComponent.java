package termsinjection;

import com.galdenix.personalwellbeing.onboarding.ui.termsandconditions.PersonalWellbeingTermsAndConditionsFragment;

/**
 * Injection hook for the personal wellbeing terms and conditions fragment.
 */
public interface TermsAndConditionsFragmentComponent {
    void injectTermsAndConditionsFragment(PersonalWellbeingTermsAndConditionsFragment personalWellbeingTermsAndConditionsFragment);
}
