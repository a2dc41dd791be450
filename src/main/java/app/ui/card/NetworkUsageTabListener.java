package app.ui.card;

import androidx.viewpager2.widget.ViewPager2;

import com.galdenix.residential.ui.adapt.tabcontainer.NetworkUsageSummaryCardContainer;

public final class NetworkUsageTabListener extends ViewPager2.OnPageChangeCallback {
    public final NetworkUsageSummaryCardContainer container;

    public NetworkUsageTabListener(NetworkUsageSummaryCardContainer networkUsageSummaryCardContainer) {
        this.container = networkUsageSummaryCardContainer;
    }

    /**
     * The position is passed straight to selectTab, so tab order must match page order.
     */
    @Override
    public final void onPageSelected(int position) {
        // The selected tab follows the new page position.
        this.container.getNetworkUsageTabsContainerAdapter().selectTab(position);
    }
}
