/*
 * Declares one callback, injectScheduledFragment, that an implementation applies to a
 * ScheduledInternetFreezeFragment instance.
 */
package app.freeze4;

import com.galdenix.residential.ui.freeze.ScheduledInternetFreezeFragment;

public interface ScheduledInternetFreezeFragmentInjector {
    void injectScheduledFragment(ScheduledInternetFreezeFragment scheduledInternetFreezeFragment);
}
