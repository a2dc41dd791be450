package torrenix.ui2;

import com.galdenix.wifi.ui.torrenix.SecurityEventMonthSummaryCard;

/**
 * Entry point used to inject SecurityEventMonthSummaryCard fields from the component.
 */
public interface SecurityEventMonthSummaryCardInjector {
    void injectSecurityEventMonthSummaryCard(SecurityEventMonthSummaryCard securityEventMonthSummaryCard);
}
