package network.outage

import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * The outage history graph shown: outage counts of the last 30 days or outage durations of the year,
 * with the title and subtitle the history card shows above it.
 */
enum class GraphType(@StringRes val titleRes: Int, @StringRes val subtitleRes: Int) {
    OutageCountGraphType(R.string.internet_outage_history_card_title, R.string.network_outage_card_subtitle_30_days),
    OutageDurationGraphType(R.string.network_outage_card_title_duration, R.string.network_outage_card_subtitle_12_months)
}
