package app.launch2;

import com.galdenix.residential.ui.launch.LaunchFragment;

/**
 * Injection hook for the launch screen.
 */
public interface LaunchInjector {
    void inject(LaunchFragment launchFragment);
}
