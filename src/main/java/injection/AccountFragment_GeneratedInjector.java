package injection;

import com.galdenix.residential.ui.account.AccountFragment;

/**
 * Injection hook for the account fragment.
 */
public interface AccountFragment_GeneratedInjector {
    void injectAccountFragment(AccountFragment accountFragment);
}
