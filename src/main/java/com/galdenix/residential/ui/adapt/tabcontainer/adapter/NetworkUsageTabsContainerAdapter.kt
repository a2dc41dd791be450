package com.galdenix.residential.ui.adapt.tabcontainer.adapter

import android.view.ViewGroup
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.adapt.tabcontainer.NetworkUsageTab
import app.nodes.summary.GatewayState

class NetworkUsageTabsContainerAdapter :
    BaseAdapter<NetworkUsageTabsContainerAdapter.TabViewHolder, GatewayState>() {

    var onTabSelected: (Int) -> Unit = { }

    // Flips the selection of every tab whose state differs from "is the tab at index".
    fun selectTab(index: Int) {
        // Both the old selection and the new one differ from the target state, so a change
        // normally notifies two rows; onTabSelected is called only for the newly selected index.
        items.forEachIndexed { itemIndex, item ->
            if (item.isSelected != (index == itemIndex)) {
                item.isSelected = !item.isSelected
                notifyItemChanged(itemIndex)
                if (itemIndex == index) onTabSelected.invoke(itemIndex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(NetworkUsageTab(parent.context))

    inner class TabViewHolder(private val networkUsageTab: NetworkUsageTab) :
        BaseAdapter<TabViewHolder, GatewayState>.ViewHolder(networkUsageTab) {

        override fun bind(item: GatewayState) {
            networkUsageTab.networkTitle = item.networkName
            networkUsageTab.tabSelected = item.isSelected
            // The active dot is hidden on the selected tab.
            networkUsageTab.activeIndicatorVisible = item.isActive && !item.isSelected
            // For an ISP gateway the error flag is just "not active"; only LTE carries its own
            // error state.
            networkUsageTab.hasNetworkError = when (item) {
                is GatewayState.LteGatewayState -> item.hasError
                is GatewayState.IspGatewayState -> !item.isActive
            }
        }
    }
}
