/*
 * A collapsible card listing approved host addresses. Its init inflates the card, sets up a
 * vertical RecyclerView with approvedWebsiteListAdapter and forwards item clicks to
 * onItemSelectedAction. Callers then push rows through setData and texts through setTitle and
 * setEmptyListSubtitle. setData switches between the list and an empty-state subtitle, while the
 * companion's toggleContent flips the content wrapper between expanded and collapsed.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.animation.collapse
import com.galdenix.common.ui.animation.expand
import com.galdenix.residential.ui.torrenix.adapter.ApprovedWebsiteListAdapter
import com.plumewifi.plume.R
import com.plumewifi.plume.R.id as ViewIds
import torrenix.ui.ApprovedListViewBase
import torrenix.ui.events.ApprovedHostAddressUiModel
import inflation.inflateView as inflate
import app.ui.view2.visibleIf as setVisibleIf

class ApprovedListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ApprovedListViewBase(context, attrs, 0) {

    /**
     * Resolved on first access, which must come after the layout is inflated in init.
     */
    private val titleTextView: TextView by lazy {
        findViewById(ViewIds.approved_websites_title)
    }

    private val emptyStateSubTitleTextView: TextView by lazy {
        findViewById(ViewIds.host_address_empty_state_subtitle)
    }

    private val toggleCardButton: ImageButton by lazy {
        findViewById(ViewIds.approved_websites_toggle_card_button)
    }

    private val contentWrapper: View by lazy {
        findViewById(ViewIds.content_wrapper_approved_list)
    }

    private val supportedWebsiteRecyclerView: RecyclerView by lazy {
        findViewById(ViewIds.approved_websites_supported_list)
    }

    lateinit var approvedWebsiteListAdapter: ApprovedWebsiteListAdapter

    /**
     * Defaults to a no-op, so clicks before a handler is assigned do nothing.
     */
    var onItemSelectedAction: (ApprovedHostAddressUiModel) -> Unit = { }

    init {
        inflate(R.layout.cardview_approved_websites, true)
        val duration = resources.getInteger(R.integer.anim_normal_duration).toLong()
        supportedWebsiteRecyclerView.layoutManager =
            LinearLayoutManager(supportedWebsiteRecyclerView.context)
        supportedWebsiteRecyclerView.setHasFixedSize(true)
        supportedWebsiteRecyclerView.adapter = approvedWebsiteListAdapter
        // The lambda reads onItemSelectedAction at click time rather than capturing its current
        // value, so a handler assigned after construction is still called.
        approvedWebsiteListAdapter.itemClickListener = { approvedItem ->
            onItemSelectedAction(approvedItem)
        }
        toggleCardButton.setOnClickListener { toggleContent(this, duration) }
    }

    /**
     * An empty list hides the toggle button and the RecyclerView and shows the empty-state
     * subtitle, while a list of two addresses does the opposite. The adapter receives the list in
     * both cases.
     */
    fun setData(hostAddresses: List<ApprovedHostAddressUiModel>) {
        toggleCardButton.setVisibleIf(hostAddresses.isNotEmpty())
        emptyStateSubTitleTextView.setVisibleIf(hostAddresses.isEmpty())
        supportedWebsiteRecyclerView.setVisibleIf(hostAddresses.isNotEmpty())
        approvedWebsiteListAdapter.setItems(hostAddresses)
    }

    fun setEmptyListSubtitle(title: String) {
        emptyStateSubTitleTextView.text = title
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    companion object {

        fun toggleContent(approvedListView: ApprovedListView, duration: Long) {
            // Clicks stay off until the completion lambda of collapse or expand runs. The icon
            // then shows a right arrow when collapsed and a down chevron when expanded.
            approvedListView.toggleCardButton.isClickable = false
            if (approvedListView.contentWrapper.visibility == View.VISIBLE) {
                approvedListView.contentWrapper.collapse(duration) {
                    approvedListView.toggleCardButton.setImageResource(R.drawable.ic_arrow_right)
                    approvedListView.toggleCardButton.isClickable = true
                }
            } else {
                approvedListView.contentWrapper.expand(duration) {
                    approvedListView.toggleCardButton.setImageResource(R.drawable.ic_chevron_arrow_down)
                    approvedListView.toggleCardButton.isClickable = true
                }
            }
        }
    }

}
