package signupinjection;

import com.galdenix.authentication.ui.signup.SignupUserInfoFragment;

/**
 * Injection hook for the signup user info fragment.
 */
public interface SignupUserInfoFragment_GeneratedInjector {
    void injectFragment(SignupUserInfoFragment signupUserInfoFragment);
}
