/*
 * Shows firmware update states in a RecyclerView list, one row per FirmwareUpdateState. Lists
 * given to ListAdapter are diffed with FirmwareStateDiffCallback to decide which rows must be
 * rebound. onBindViewHolder then copies the state's icon, text, colour, progress and visibility
 * flags onto the row's views. FirmwareViewHolder looks up each view lazily on first access and
 * keeps the reference. Because every pair of items counts as the same item, a changed state
 * updates an existing row in place rather than replacing it.
 */
package com.galdenix.node.onboarding.ui.updatefirmware

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveThemeColor
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.plumewifi.plume.R
import firmware.FirmwareUpdateState
import app.ui.view2.visibleIf as setVisibleIf

class UpdateFirmwareAdapter :
    ListAdapter<FirmwareUpdateState, UpdateFirmwareAdapter.FirmwareViewHolder>(
        UpdateFirmwareAdapter.FirmwareStateDiffCallback()
    ) {

    class FirmwareStateDiffCallback : DiffUtil.ItemCallback<FirmwareUpdateState>() {

        /**
         * Compares only the values onBindViewHolder shows; if all five are equal, the row is not
         * rebound.
         */
        override fun areContentsTheSame(oldItem: FirmwareUpdateState, newItem: FirmwareUpdateState): Boolean {
            return oldItem.iconRes == newItem.iconRes
                    && oldItem.isProgressBarVisible == newItem.isProgressBarVisible
                    && oldItem.progress == newItem.progress
                    && oldItem.textRes == newItem.textRes
                    && oldItem.colorRes == newItem.colorRes
        }

        override fun areItemsTheSame(oldItem: FirmwareUpdateState, newItem: FirmwareUpdateState): Boolean {
            // Any two items count as the same, so at each position DiffUtil reports a change
            // instead of a removal and an insertion.
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirmwareViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pod_update_firmware, parent, false)
        return FirmwareViewHolder(view)
    }

    override fun onBindViewHolder(holder: FirmwareViewHolder, position: Int) {
        val item = getItem(position)
        // Initial rows are not bound at all, so their views keep the layout's content or a
        // previous item's content.
        if (item == FirmwareUpdateState.Initial) return
        val context = holder.itemView.context

        holder.imageState.setImageResource(item.iconRes)
        holder.textState.text = context.getString(item.textRes)

        holder.progressIndicator
            .setProgressCompat(item.progress, true)
        holder.progressIndicator
            .setIndicatorColor(context.resolveThemeColor(item.colorRes))
        holder.progressBar
            .setVisibleIf(item.isProgressBarVisible)

        holder.textState.setTextColor(ContextCompat.getColor(context, item.colorRes))
        // Stuck rows show the description text in place of the progress indicator; every other
        // state shows the indicator and hides the description.
        val isStuckState = item is FirmwareUpdateState.Stuck
        holder.textDescription.isVisible = isStuckState
        holder.progressIndicator.isVisible = isStuckState.not()
    }

    class FirmwareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up on first use and cached for the holder's lifetime, so repeated binds skip
         * findViewById.
         */
        val imageState by lazy {
            itemView.findViewById<ImageView>(R.id.item_pod_update_state_image)
        }
        val textState by lazy {
            itemView.findViewById<TextView>(R.id.item_pod_update_state)
        }
        val progressIndicator by lazy {
            itemView.findViewById<LinearProgressIndicator>(R.id.item_pod_update_progress)
        }
        val textDescription by lazy {
            itemView.findViewById<TextView>(R.id.item_pod_update_description)
        }
        val progressBar by lazy {
            itemView.findViewById<ProgressBar>(R.id.item_pod_update_progress_bar)
        }
    }
}
