/*
 * Shows host addresses in an expandable card: it inflates its layout, fills the adapter's backing
 * list with six fixed entries, and lists them vertically with grey dividers. A toggle button
 * animates the list hidden or shown. The adapter is built on the same mutable list that init
 * fills, so the added entries are what it displays once it is attached. The lazy view lookups
 * depend on inflation happening first in init.
 */
package com.galdenix.wifi.ui.torrenix.hostaddresses

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.animation.ViewAnimator
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import torrenix.TorreNixViewModel2
import divider.applyDivider
import hostaddressadapter.HostAddressListAdapter
import hostaddressmodel.HostAddressItem
import inflation.inflateView as inflate
import contract.DialogCommand
import app.valranor.contract.ViewState

class HostAddressListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView<ViewState, DialogCommand>(
    context, attrs, 0
) {

    override val viewModel: TorreNixViewModel2 by viewModels()
    /**
     * Lazy, so the lookup runs on first use, which comes after inflate in init; resolving it
     * earlier would find no such view.
     */
    private val toggleRecyclerButton by lazy {
        findViewById<ImageButton>(
            R.id.host_addresses_toggle_card_button
        )
    }

    private val supportedIpAddressesRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.host_addresses_recycler)
    }

    /**
     * The adapter holds this same list object, so any change to it changes what the adapter reads.
     */
    private val hostAddresses = mutableListOf<HostAddressItem>()
    private val adapter: HostAddressListAdapter = HostAddressListAdapter(
        hostAddresses = hostAddresses
    )

    init {

        // Must stay first in init, because the lazy button and recycler lookups below need the
        // inflated views.
        inflate(R.layout.cardview_host_address, true)

        hostAddresses.addAll(
            listOf(
                HostAddressItem(
                    "203.0.113.255",
                    "Approved until 11:14 pm",
                    "10:14 pm",
                ),
                HostAddressItem(
                    "11.112.34.567",
                    "Approved until 9:32 pm.",
                    "3 weeks ago",

                ),
                HostAddressItem(
                    "All remote IPs",
                    "Approved until 9:45 pm",
                    "2 weeks ago",

                ),
                HostAddressItem(
                    "11.112.34.567",
                    "Approved until 10:32 pm.",
                    "2 weeks ago",

                ),
                HostAddressItem(
                    "11.112.34.562",
                    "Approved until 11:45 pm.",
                    "4 weeks ago",

                ),
                HostAddressItem(
                    "11.112.34.564",
                    "Approved until 03:11 pm.",
                    "1 week ago",

                )
            )
        )
        setupRecyclerView(hostAddresses)
        // The animation duration comes from an integer resource and is widened to Long for
        // ViewAnimator.
        val animDuration =
            resources.getInteger(R.integer.anim_normal_duration).toLong()

        // Collapses or expands the list and swaps the toggle icon once the animation ends
        toggleRecyclerButton.setOnClickListener {
            // Only VISIBLE leads to hiding; INVISIBLE or GONE both lead to showing the list.
            if (supportedIpAddressesRecyclerView.visibility == View.VISIBLE) {
                ViewAnimator.hide(
                    supportedIpAddressesRecyclerView,
                    animDuration
                ) { toggleRecyclerButton.setImageResource(R.drawable.ic_arrow_right) }
            } else {
                ViewAnimator.show(
                    supportedIpAddressesRecyclerView,
                    animDuration
                ) { toggleRecyclerButton.setImageResource(R.drawable.ic_chevron_arrow_down) }
            }
        }
    }

    private fun setupRecyclerView(supportedIpAddressesList: List<HostAddressItem>) {

        with(supportedIpAddressesRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Tells the recycler view that changes to its items do not change its own size.
            setHasFixedSize(true)
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // Uses the grey color and passes the card elevation dimension for both size arguments.
            dividerItemDecoration.applyDivider(
                ContextCompat.getColor(context, R.color.grey),
                R.dimen.card_view_elevation,
                R.dimen.card_view_elevation
            )
            addItemDecoration(dividerItemDecoration)
            // Inside with, a bare adapter would mean the recycler view's own property, so the
            // label picks the card's adapter field.
            adapter = this@HostAddressListCardView.adapter
        }
    }
}
