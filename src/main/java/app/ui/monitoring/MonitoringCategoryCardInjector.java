/*
 * Declares one inject method taking the MonitoringCategoryCardView to inject.
 */
package app.ui.monitoring;

import com.galdenix.networktraffic.monitoring.ui.details.widget.MonitoringCategoryCardView;

public interface MonitoringCategoryCardInjector {
    void inject(MonitoringCategoryCardView monitoringCategoryCardView);
}
