/*
 * Declares the injection entry point that takes the terms and privacy web view fragment.
 */
package termsinjection;

import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyWebViewFragment;

public interface TermsAndPrivacyWebViewFragment_GeneratedInjector {
    void injectTermsAndPrivacyWebViewFragment(TermsAndPrivacyWebViewFragment termsAndPrivacyWebViewFragment);
}
