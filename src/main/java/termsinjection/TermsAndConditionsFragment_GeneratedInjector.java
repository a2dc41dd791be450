package termsinjection;

import com.galdenix.authentication.ui.termsandconditions.TermsAndConditionsFragment;

/**
 * Injection hook for the terms and conditions fragment.
 */
public interface TermsAndConditionsFragment_GeneratedInjector {
    void injectTermsAndConditionsFragment(TermsAndConditionsFragment termsAndConditionsFragment);
}
