package ipsubnet;

import com.galdenix.wifi.ui.settings.ipsubnet.EditIpSubnetFragment;

/**
 * Injection hook for the edit ip subnet fragment.
 */
public interface EditIpSubnetComponent {
    void injectEditIpSubnetFragment(EditIpSubnetFragment editIpSubnetFragment);
}
