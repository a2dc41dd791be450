package injectors;

import com.galdenix.authentication.ui.flexsso.SsoWelcomeFragment;

/**
 * Injection hook for the sso welcome fragment.
 */
public interface SsoWelcomeFragmentComponent {
    void injectSsoWelcomeFragment(SsoWelcomeFragment ssoWelcomeFragment);
}
