package injectors;

import com.galdenix.authentication.ui.signin.VerifyEmailPasswordlessLoginFragment;

/**
 * Injection hook for the verify email passwordless login fragment.
 */
public interface HttpStatus {
    void injectVerifyEmailPasswordlessLoginFragment(VerifyEmailPasswordlessLoginFragment verifyEmailPasswordlessLoginFragment);
}
