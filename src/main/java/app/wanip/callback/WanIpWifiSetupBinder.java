/*
 * Single-method callback that receives a WanIpWifiSetupFragment to bind.
 */
package app.wanip.callback;

import com.galdenix.node.onboarding.ui.wanipwifisetup.WanIpWifiSetupFragment;

public interface WanIpWifiSetupBinder {

    void bindFragment(WanIpWifiSetupFragment fragment);
}
