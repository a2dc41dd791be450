/*
 * Builds three placeholder graphs once at class load, one per time period, each filled only with
 * the shared empty bar. The last 24 hours and last 7 days get 25 bars each, and the last 30 days
 * gets 31.
 */
package securityevent;

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel;

import java.util.ArrayList;

public final class SecurityEventGraphData2 {
    public static final SecurityEventGraphData last24Hours;
    public static final SecurityEventGraphData last7Days;
    public static final SecurityEventGraphData last30Days;

    static {
        TorreNixTimePeriodUiModel.Last24Hours last24HoursPeriod = TorreNixTimePeriodUiModel.Last24Hours.instance;
        // Each period gets its own list, but every element is the same empty instance.
        ArrayList<SecurityEventGraphBarData> arrayList = new ArrayList<>(25);
        for (int i = 0; i < 25; i++) {
            arrayList.add(SecurityEventGraphBarData.empty);
        }
        last24Hours = new SecurityEventGraphData(last24HoursPeriod, arrayList);
        TorreNixTimePeriodUiModel.Last7Days last7DaysPeriod = TorreNixTimePeriodUiModel.Last7Days.instance;
        ArrayList<SecurityEventGraphBarData> arrayList2 = new ArrayList<>(25);
        // The 7-day graph also uses 25 bars, the same count as the 24-hour one.
        for (int i = 0; i < 25; i++) {
            arrayList2.add(SecurityEventGraphBarData.empty);
        }
        last7Days = new SecurityEventGraphData(last7DaysPeriod, arrayList2);
        TorreNixTimePeriodUiModel.Last30Days last30DaysPeriod = TorreNixTimePeriodUiModel.Last30Days.instance;
        ArrayList<SecurityEventGraphBarData> arrayList3 = new ArrayList<>(31);
        for (int i = 0; i < 31; i++) {
            arrayList3.add(SecurityEventGraphBarData.empty);
        }
        last30Days = new SecurityEventGraphData(last30DaysPeriod, arrayList3);
    }
}
