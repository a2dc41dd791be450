package signin.web;

import com.galdenix.authentication.ui.signin.sso.SsoSignInLoadingDialog;

/**
 * Implemented by the dependency graph so the SSO loading dialog can receive its dependencies.
 */
public interface SsoSignInLoadingDialogInjector {
    void injectSsoSignInLoadingDialog(SsoSignInLoadingDialog dialog);
}
