package ipaddress;

import com.galdenix.wifi.ui.settings.ipaddress.IpAddressV4Fragment;

/**
 * Injection hook for the ip address v4 fragment.
 */
public interface IpAddressV4FragmentInjector {
    void injectIpAddressV4Fragment(IpAddressV4Fragment ipAddressV4Fragment);
}
