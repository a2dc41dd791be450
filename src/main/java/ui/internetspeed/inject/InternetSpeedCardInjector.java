/*
 * Hilt entry point that the card view casts its generated component to in order to inject itself.
 */
package ui.internetspeed.inject;

import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView;

public abstract interface InternetSpeedCardInjector
{
	public abstract void injectInternetSpeedCard(DeviceDetailsInternetSpeedCardView injector);
}
