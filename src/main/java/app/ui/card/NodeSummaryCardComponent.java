/*
 * Injects dependencies into the node summary card container.
 */
package app.ui.card;

import com.galdenix.residential.ui.adapt.tabcontainer.NodeSummaryCardContainer;

public interface NodeSummaryCardComponent {
    void inject(NodeSummaryCardContainer nodeSummaryCardContainer);
}
