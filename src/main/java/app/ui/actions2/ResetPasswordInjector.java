/*
 * Injection entry point that supplies dependencies to the reset password fragment.
 */
package app.ui.actions2;

import com.galdenix.authentication.ui.resetpassword.ResetPasswordFragment;

public interface ResetPasswordInjector {
    void injectResetPassword(ResetPasswordFragment resetPasswordFragment);
}
