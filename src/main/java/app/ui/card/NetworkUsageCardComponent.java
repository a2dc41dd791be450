/*
 * Injects dependencies into the network usage summary card container.
 */
package app.ui.card;

import com.galdenix.residential.ui.adapt.tabcontainer.NetworkUsageSummaryCardContainer;

public interface NetworkUsageCardComponent {
    void inject(NetworkUsageSummaryCardContainer networkUsageSummaryCardContainer);
}
