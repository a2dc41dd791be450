/*
 * Component interface whose inject method fills a GuardEventListFragment's dependencies.
 */
package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.GuardEventListFragment;

public interface GuardEventListFragmentInjector {
    void inject(GuardEventListFragment guardEventListFragment);
}
