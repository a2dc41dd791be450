package actions;

import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment;

/**
 * Injection hook for the reset password confirmation fragment.
 */
public interface ResetPasswordConfirmationInjector {
    void injectResetPasswordConfirmationFragment(ResetPasswordConfirmationFragment resetPasswordConfirmationFragment);
}
