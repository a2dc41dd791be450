package signupinjection;

import com.galdenix.authentication.ui.signup.VerifyEmailFragment;

/**
 * Injection hook for the verify email fragment.
 */
public interface VerifyEmailFragment_GeneratedInjector {
    void injectFragment(VerifyEmailFragment verifyEmailFragment);
}
