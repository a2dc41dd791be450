/*
 * Single-method contract that receives a TermsAndPrivacyWebViewFragment for dependency injection.
 */
package app.terms;

import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyWebViewFragment;

public interface TermsAndPrivacyWebViewFragmentInjector {

    void inject(TermsAndPrivacyWebViewFragment fragment);
}
