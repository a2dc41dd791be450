/*
 * Reports a swipe analytics event for the optimization tips pager.
 */
package onboarding.gatewayonline;

import androidx.viewpager.widget.ViewPager;

import app.analytics.events.OnboardingEvent;

import com.galdenix.common.analytics.GlobalAnalyticsReporterKt;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public final void onPageSelected(int i) {
        // Every page selection reports the same event, whatever the index i.
        GlobalAnalyticsReporterKt.globalAnalyticsReporter()
                .report(OnboardingEvent.SwipeEvent.OptimizationTipsSwipeEvent.INSTANCE);
    }
}
