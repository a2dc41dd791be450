/*
 * Component interface whose inject method fills a GuardEventFilterFragment's dependencies.
 */
package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.GuardEventFilterFragment;

public interface GuardEventFilterFragmentInjector {
    void inject(GuardEventFilterFragment guardEventFilterFragment);
}
