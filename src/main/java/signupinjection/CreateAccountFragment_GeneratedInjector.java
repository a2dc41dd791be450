package signupinjection;

import com.galdenix.authentication.ui.signup.CreateAccountFragment;

/**
 * Injection hook for the create account fragment.
 */
public interface CreateAccountFragment_GeneratedInjector {
    void injectFragment(CreateAccountFragment createAccountFragment);
}
