package app.ui.node.card;

import com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard;

/**
 * Implemented by the view component so a pod's connected devices card can receive its mappers.
 */
public interface ConnectedDevicesCardInjector {
    /**
     * Inject dependencies into the given {@link ConnectedDevicesCard}.
     */
    void inject(ConnectedDevicesCard card);
}
