package signupinjection;

import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment;

/**
 * Injection hook for the signup with email password fragment.
 */
public interface SignupWithEmailPasswordFragment_GeneratedInjector {
    void injectFragment(SignupWithEmailPasswordFragment signupWithEmailPasswordFragment);
}
