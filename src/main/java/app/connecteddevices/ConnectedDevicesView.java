/*
 * View contract that receives a node's connected-devices fragment to display.
 */
package app.connecteddevices;

import com.galdenix.residential.ui.connecteddevices.NodeConnectedDevicesFragment;

public interface ConnectedDevicesView {
	void showDevices(NodeConnectedDevicesFragment nodeConnectedDevices);
}
