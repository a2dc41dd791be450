/*
 * Lets a view component inject dependencies into one summary card.
 */
package app.summary;

import com.galdenix.networktraffic.monitoring.ui.summary.widget.IxriNorSummaryCard;

public interface SummaryCardInjector {
    void injectSummaryCard(IxriNorSummaryCard ixriNorSummaryCard);
}
