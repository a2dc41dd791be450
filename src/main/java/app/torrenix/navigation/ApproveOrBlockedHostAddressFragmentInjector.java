/*
 * Component interface whose inject method fills the dependencies of an
 * ApproveOrBlockedHostAddressFragment.
 */
package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.ApproveOrBlockedHostAddressFragment;

public interface ApproveOrBlockedHostAddressFragmentInjector {
    void inject(ApproveOrBlockedHostAddressFragment approveOrBlockedHostAddressFragment);
}
