/*
 * Declares one member-injection method that receives a CustomDnsFragment so its dependencies can
 * be supplied.
 */
package belronor;

import com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment;

public interface CustomDnsFragmentInjector {
    void injectCustomDnsFragment(CustomDnsFragment fragment);
}
