package basecard;

import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard;

/** Injection hook for the LTE speed history card, as the other card injectors. */
public interface LteNavigationBaseCardInjector {
    void injectLteNetworkSpeedTestHistoryCard(LteNetworkSpeedTestHistoryCard card);
}
