package devicelist;

import com.galdenix.residential.ui.devicelist.DeviceListFragment;

/**
 * Injection hook for the device list fragment.
 */
public interface DeviceListFragmentVisitor {
    void visitDeviceListFragment(DeviceListFragment deviceListFragment);
}
