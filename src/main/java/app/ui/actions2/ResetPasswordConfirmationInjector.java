/*
 * Injection entry point that supplies dependencies to the reset password confirmation fragment.
 */
package app.ui.actions2;

import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment;

public interface ResetPasswordConfirmationInjector {

    void injectConfirmation(ResetPasswordConfirmationFragment fragment);
}
