/*
 * Declares one member-injection method that receives a PasswordEntryAuthenticationFragment so its
 * dependencies can be supplied from outside.
 */
package navigation;

import com.galdenix.authentication.ui.password.PasswordEntryAuthenticationFragment;

public interface PasswordEntryInjector {
    void injectPasswordEntryFragment(PasswordEntryAuthenticationFragment passwordEntryAuthenticationFragment);
}
