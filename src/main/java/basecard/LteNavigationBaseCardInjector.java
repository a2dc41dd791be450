package basecard;

import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard;

/**
 * Injection hook for the LTE speed history card (written for the build, as the other card injectors).
 */
public interface LteNavigationBaseCardInjector {
    void injectLteNetworkSpeedTestHistoryCard(LteNetworkSpeedTestHistoryCard card);
}
