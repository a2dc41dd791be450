package connected;

import com.galdenix.residential.ui.connecteddevices.NodeConnectedDevicesFragment;

/**
 * Injection hook for the node connected devices fragment.
 */
public interface NodeConnectedDevicesFragmentComponent {
    void inject(NodeConnectedDevicesFragment nodeConnectedDevicesFragment);
}
