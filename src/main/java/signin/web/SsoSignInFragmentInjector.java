package signin.web;

import com.galdenix.authentication.ui.signin.sso.SsoSignInFragment;

/**
 * Implemented by the dependency graph so the partner SSO sign-in screen can receive its dependencies.
 */
public interface SsoSignInFragmentInjector {
    void injectSsoSignInFragment(SsoSignInFragment fragment);
}
