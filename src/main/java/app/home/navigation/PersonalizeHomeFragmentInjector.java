/*
 * Declares the one method that supplies a PersonalizeHomeFragment's dependencies.
 */
package app.home.navigation;

import com.galdenix.residential.ui.home.PersonalizeHomeFragment;

public interface PersonalizeHomeFragmentInjector {
    void inject(PersonalizeHomeFragment personalizeHomeFragment);
}
