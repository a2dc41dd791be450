package navigation.flexconnected;

import com.galdenix.residential.ui.flex.view.FlexDevicesFragment;

/**
 * Injection hook for the flex devices fragment.
 */
public interface FlexDevicesInjector {
    void injectFlexDevicesFragment(FlexDevicesFragment flexDevicesFragment);
}
