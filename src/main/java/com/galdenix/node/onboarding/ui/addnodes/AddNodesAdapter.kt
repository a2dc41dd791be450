/*
 * Recycler adapter with one row per add-nodes status item, setting the row's icon and remark text.
 * Only the unable-to-add-more-pods item also reveals support text, whose tap reaches the adapter's
 * owner through onContactSupport.
 */
package com.galdenix.node.onboarding.ui.addnodes

import inflation.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.ui.view2.gone
import app.ui.view2.visible

class AddNodesAdapter : BaseAdapter<AddNodesAdapter.AddNodesViewHolder, AddNodesStatusItem>() {

    /**
     * Defaults to a no-op, so support taps do nothing until the owner assigns it.
     */
    var onContactSupport: () -> Unit = {}

    // The support link's tap (the shared click listener's case 2, inlined: it opens the contact sheet).
    fun onCallForSupportClicked() = onContactSupport()

    /**
     * viewType is ignored: every row uses the same item_add_nodes layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddNodesViewHolder {
        return AddNodesViewHolder(parent.inflateView(R.layout.item_add_nodes, false))
    }

    /**
     * inner so its click handler can call the adapter's onCallForSupportClicked.
     */
    inner class AddNodesViewHolder(itemView: View) : ViewHolder(itemView) {

        private val podStateIcon: ImageView = itemView.findViewById(R.id.add_nodes_pod_state)

        private val remarkText: TextView = itemView.findViewById(R.id.add_nodes_pod_remark)

        private val descriptionText: TextView = itemView.findViewById(R.id.add_nodes_pod_description)

        private val contactSupportText: TextView = itemView.findViewById(R.id.add_nodes_pod_contact_support)

        override fun bind(item: AddNodesStatusItem) {
            podStateIcon.setImageResource(item.iconResId)
            remarkText.text = itemView.context.getString(item.descriptionResId)
            // Support info is chosen by equality with the shared UnableToAddMorePods instance;
            // every other item hides it.
            setupConstraints(item == AddNodesStatusItem.UnableToAddMorePods.instance)
        }

        private fun setupConstraints(containsSupportInfo: Boolean) {
            // Without the support info the remark is anchored to the pod state icon.
            (remarkText.layoutParams as ConstraintLayout.LayoutParams).apply {
                // -1 is ConstraintLayout's UNSET value, which removes the bottom constraint.
                bottomToBottom = if (containsSupportInfo) -1 else podStateIcon.id
            }.also {
                // Editing the params in place does not lay the view out again, so a layout pass is
                // requested explicitly.
                remarkText.requestLayout()
            }
            // Both branches set visibility because holders are recycled; a row reused after the
            // support item would otherwise keep showing it.
            if (containsSupportInfo) {
                descriptionText.visible()
                contactSupportText.visible()
                contactSupportText.setOnClickListener { onCallForSupportClicked() }
            } else {
                descriptionText.gone()
                contactSupportText.gone()
            }
        }
    }
}
