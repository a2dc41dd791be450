/*
 * Component interface whose inject method fills a ViewHostAddressFragment's dependencies.
 */
package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.ViewHostAddressFragment;

public interface ViewHostAddressFragmentInjector {
    void inject(ViewHostAddressFragment viewHostAddressFragment);
}
