package devicelist;

import com.galdenix.residential.ui.devicelist.QuarantinedDevicesFragment;

/**
 * Injection hook for the quarantined devices fragment.
 */
public interface QuarantinedDevicesFragmentVisitor {
    void visitQuarantinedDevicesFragment(QuarantinedDevicesFragment quarantinedDevicesFragment);
}
