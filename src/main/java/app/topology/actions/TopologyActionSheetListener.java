/*
 * Callback that receives a topology action sheet instance.
 */
package app.topology.actions;

import com.galdenix.topology.ui.topologyactions.TopologyActionSheet;

public interface TopologyActionSheetListener {
    void onTopologyActionSheet(TopologyActionSheet actionSheet);
}
