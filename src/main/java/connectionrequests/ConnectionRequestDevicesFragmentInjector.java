package connectionrequests;

import com.galdenix.residential.ui.connectionrequests.ConnectionRequestDevicesFragment;

/**
 * Injection hook for the connection request devices fragment.
 */
public interface ConnectionRequestDevicesFragmentInjector {
    void inject(ConnectionRequestDevicesFragment connectionRequestDevicesFragment);
}
