/*
 * Single-method contract that receives a TermsAndPrivacyPolicyFragment for dependency injection.
 */
package app.terms;

import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyFragment;

public interface TermsAndPrivacyPolicyFragmentInjector {

    void inject(TermsAndPrivacyPolicyFragment fragment);
}
