package injectors;

import com.galdenix.authentication.ui.signin.EmailEntryAuthenticationFragment;

/**
 * Injection hook for the email entry authentication fragment.
 */
public interface EmailEntryInjector {
    void injectEmailEntryAuthenticationFragment(EmailEntryAuthenticationFragment emailEntryAuthenticationFragment);
}
