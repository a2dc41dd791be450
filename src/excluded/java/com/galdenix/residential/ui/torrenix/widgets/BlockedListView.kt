/*
 * A collapsible card listing blocked websites. Its init inflates the card layout, fills
 * blockedWebsites with four fixed entries and hands them to a new adapter on a vertical
 * RecyclerView. It then wires the toggle button to animate the content wrapper open or shut
 * through the companion's toggleContent, which receives the view explicitly.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.animation.collapse
import com.galdenix.common.ui.animation.expand
import com.plumewifi.plume.R
import com.plumewifi.plume.R.id as ViewIds
import torrenix.ui.events.BlockedWebsiteUiModel

class BlockedListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Lazy lookups cache their first result, so none of these may be read before inflate runs in
     * init.
     */
    private val toggleCardButton: ImageButton by lazy {
        findViewById(ViewIds.blocked_websites_toggle_card_button)
    }

    private val contentWrapper: View by lazy {
        findViewById(ViewIds.content_wrapper_blocked_list)
    }

    private val supportedWebsiteRecyclerView: RecyclerView by lazy {
        findViewById(ViewIds.blocked_websites_supported_list)
    }

    /**
     * setUpAdapter copies these entries into the adapter, so later changes here are not shown
     * until setUpAdapter is called again.
     */
    val blockedWebsites: ArrayList<BlockedWebsiteUiModel> = ArrayList()

    init {
        inflate(context, R.layout.cardview_blocked_websites, this)
        blockedWebsites.addAll(
            listOf(
                BlockedWebsiteUiModel("foobar.com/foo/foobar1"),
                BlockedWebsiteUiModel("boomerandfriends.org"),
                BlockedWebsiteUiModel("dating.yahoo.com"),
                BlockedWebsiteUiModel("foobar.com/foo/foobar1")
            )
        )
        supportedWebsiteRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
        }
        setUpAdapter(blockedWebsites)
        val duration = resources.getInteger(R.integer.anim_normal_duration).toLong()
        toggleCardButton.setOnClickListener { toggleContent(this, duration) }
    }

    /**
     * Builds a fresh adapter on each call and fills its items from list before attaching it, so
     * the RecyclerView only ever receives a populated adapter.
     */
    private fun setUpAdapter(list: List<BlockedWebsiteUiModel>) {
        val adapter = BlockedWebsiteListAdapter()
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
        supportedWebsiteRecyclerView.adapter = adapter
    }

    companion object {

        fun toggleContent(blockedListView: BlockedListView, duration: Long) {
            // Clicks stay disabled until the callback passed to collapse or expand runs, so
            // repeated taps cannot start a second animation on the same wrapper. Any visibility
            // other than VISIBLE, such as GONE or INVISIBLE, takes the expand branch.
            blockedListView.toggleCardButton.isClickable = false
            if (blockedListView.contentWrapper.visibility == View.VISIBLE) {
                collapse(blockedListView.contentWrapper, duration) {
                    blockedListView.toggleCardButton.setImageResource(R.drawable.ic_arrow_right)
                    blockedListView.toggleCardButton.isClickable = true
                }
            } else {
                expand(blockedListView.contentWrapper, duration) {
                    blockedListView.toggleCardButton.setImageResource(R.drawable.ic_chevron_arrow_down)
                    blockedListView.toggleCardButton.isClickable = true
                }
            }
        }
    }

}
