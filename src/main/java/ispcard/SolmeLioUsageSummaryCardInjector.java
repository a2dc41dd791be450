package ispcard;

import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard;

/**
 * Hilt entry point used by BaseSolmeLioCard to inject the ISP usage summary card.
 */
public interface SolmeLioUsageSummaryCardInjector {
    void injectSolmeLioUsageSummaryCard(SolmeLioUsageSummaryCard solmeLioUsageSummaryCard);
}
