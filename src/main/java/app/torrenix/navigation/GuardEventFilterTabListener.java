/*
 * Sends a time-pill filter analytics event whenever a tab in the guard event filter's TabLayout
 * becomes selected.
 */
package app.torrenix.navigation;

import com.google.android.material.tabs.TabLayout;
import com.galdenix.residential.ui.torrenix.GuardEventFilterFragment;

import analytics.keys.GuardAction;

public final class GuardEventFilterTabListener implements TabLayout.OnTabSelectedListener {
    public final GuardEventFilterFragment fragment;

    /**
     * Empty, so tapping the already selected pill sends no event.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Reads the filter from the fragment when the tab is selected; the event carries whatever
        // period the fragment holds at that moment.
        this.fragment.getAnalyticsReporter().track(new GuardAction.TapAction.ApplyFilterTimePills(this.fragment.getTimePeriodEventFilter()));
    }

    /**
     * Sends nothing: switching pills also calls onTabSelected for the new pill, which reports the
     * one filter tap.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    public GuardEventFilterTabListener(GuardEventFilterFragment fragment) {
        this.fragment = fragment;
    }
}
