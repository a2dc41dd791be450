/*
 * Component interface whose inject method fills a GuardEventsListFragment's dependencies.
 */
package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.GuardEventsListFragment;

public interface GuardEventsListFragmentInjector {
    void inject(GuardEventsListFragment guardEventsListFragment);
}
