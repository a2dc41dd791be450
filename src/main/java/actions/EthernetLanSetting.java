package actions;

import com.galdenix.authentication.ui.resetpassword.ResetPasswordFragment;

/**
 * Injection hook for the reset password fragment.
 */
public interface EthernetLanSetting {
    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
