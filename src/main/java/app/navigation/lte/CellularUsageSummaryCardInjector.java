package app.navigation.lte;

import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard;

/**
 * Hilt entry point used by BaseCellularCard to inject the cellular usage summary card.
 */
public interface CellularUsageSummaryCardInjector {
    void injectCellularNetworkUsageSummaryCard(CellularNetworkUsageSummaryCard cellularNetworkUsageSummaryCard);
}
