/*
 * Declares one member-injection method that receives a CustomDnsInputFragment so its dependencies
 * can be supplied.
 */
package belronor;

import com.galdenix.wifi.ui.settings.belronor.CustomDnsInputFragment;

public interface CustomDnsInputFragmentInjector {
    void injectCustomDnsInputFragment(CustomDnsInputFragment customDnsInputFragment);
}
