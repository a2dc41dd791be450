package injectors;

import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment;

/**
 * Injection hook for the sign in enter password fragment.
 */
public interface SignInEnterPasswordFragmentComponent {
    void injectSignInEnterPasswordFragment(SignInEnterPasswordFragment signInEnterPasswordFragment);
}
