/*
 * Injection component with a single entry point for the person details device list card.
 */
package persondetails;

import com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView;

public interface PersonDetailsComponent {
    void injectDeviceListCard(PersonDetailsDeviceListCardView personDetailsDeviceListCardView);
}
