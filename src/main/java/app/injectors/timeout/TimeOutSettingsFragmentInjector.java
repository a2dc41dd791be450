/*
 * Component interface whose inject method fills a TimeOutSettingsFragment's dependencies.
 */
package app.injectors.timeout;

import com.galdenix.residential.ui.timeout.view.TimeOutSettingsFragment;

public interface TimeOutSettingsFragmentInjector {
    void inject(TimeOutSettingsFragment timeOutSettingsFragment);
}
