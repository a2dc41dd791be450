package injectors;

import com.galdenix.authentication.ui.flexsso.SignInEnterEmailFragment;

/**
 * Injection hook for the sign in enter email fragment.
 */
public interface SignInEnterEmailFragmentComponent {
    void injectSignInEnterEmailFragment(SignInEnterEmailFragment signInEnterEmailFragment);
}
