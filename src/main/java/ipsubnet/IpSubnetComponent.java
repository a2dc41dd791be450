package ipsubnet;

import com.galdenix.wifi.ui.settings.ipsubnet.IpSubnetFragment;

/**
 * Injection hook for the ip subnet fragment.
 */
public interface IpSubnetComponent {
    void injectIpSubnetFragment(IpSubnetFragment ipSubnetFragment);
}
