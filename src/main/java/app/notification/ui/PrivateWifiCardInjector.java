/*
 * Component contract that injects members into a PrivateWifiCardView instance.
 */
package app.notification.ui;

import com.galdenix.residential.ui.notification.widgets.PrivateWifiCardView;

public interface PrivateWifiCardInjector {
    void injectPrivateWifiCardView(PrivateWifiCardView privateWifiCardView);
}
