/*
 * Declares the one method that supplies a HomeFragment's dependencies.
 */
package app.home.navigation;

import com.galdenix.residential.ui.home.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
