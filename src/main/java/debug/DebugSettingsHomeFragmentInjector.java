package debug;

import com.galdenix.residential.ui.debug.DebugSettingsHomeFragment;

/**
 * Injection hook for the debug menu fragment.
 */
public interface DebugSettingsHomeFragmentInjector {
    void inject(DebugSettingsHomeFragment debugSettingsHomeFragment);
}
