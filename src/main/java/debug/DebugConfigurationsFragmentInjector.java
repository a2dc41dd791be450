package debug;

import com.galdenix.residential.ui.debug.DebugConfigurationsFragment;

/**
 * Injection hook for the debug configurations fragment.
 */
public interface DebugConfigurationsFragmentInjector {
    void inject(DebugConfigurationsFragment debugConfigurationsFragment);
}
