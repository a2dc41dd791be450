package injectors;

import com.galdenix.authentication.ui.signin.SignInFragment;

/**
 * Injection hook for the sign in fragment.
 */
public interface ClassificationDetailsPresentationToUiMapper {
    void injectSignInFragment(SignInFragment signInFragment);
}
