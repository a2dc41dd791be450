/*
 * Injection contract that fills the members of an AssignStationaryDevicesCard view.
 */
package motion2;

import com.galdenix.residential.ui.motion.AssignStationaryDevicesCard;

public interface AssignStationaryDevicesCardInjector {
    void injectAssignStationaryDevicesCard(AssignStationaryDevicesCard assignStationaryDevicesCard);
}
