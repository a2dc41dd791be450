/*
 * Component interface whose inject method fills a BlockedListFragment's dependencies.
 */
package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.BlockedListFragment;

public interface BlockedListFragmentInjector {
    void inject(BlockedListFragment blockedListFragment);
}
