/*
 * Declares the hook that injects dependencies into an ApproveIpAddressFragment.
 */
package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.ApproveIpAddressFragment;

public interface ApproveIpAddressFragmentInjector {
    void injectApproveIpAddressFragment(ApproveIpAddressFragment approveIpAddressFragment);
}
