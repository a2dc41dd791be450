/*
 * Declares the injection entry point that takes the terms and privacy policy fragment.
 */
package termsinjection;

import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyFragment;

public interface TermsAndPrivacyPolicyFragment_GeneratedInjector {
    void injectTermsAndPrivacyPolicyFragment(TermsAndPrivacyPolicyFragment termsAndPrivacyPolicyFragment);
}
