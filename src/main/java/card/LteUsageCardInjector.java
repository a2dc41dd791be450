package card;

import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkLast30DaysUsageHistoryCard;
import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkUsageHistoryCardContainer;
import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkYearlyUsageHistoryCard;

/**
 * Injection hooks for the LTE usage history container and its two cards, as the other card
 * injectors.
 */
public interface LteUsageCardInjector {
    void injectLteNetworkUsageHistoryCardContainer(LteNetworkUsageHistoryCardContainer container);

    void injectLteNetworkLast30DaysUsageHistoryCard(LteNetworkLast30DaysUsageHistoryCard card);

    void injectLteNetworkYearlyUsageHistoryCard(LteNetworkYearlyUsageHistoryCard card);
}
