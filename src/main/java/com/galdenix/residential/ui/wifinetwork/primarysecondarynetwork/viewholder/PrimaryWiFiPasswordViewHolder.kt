/*
 * Holds the views of one password row and looks up each view by its id the first time it is read,
 * then reuses that view. INITIAL_INDEX gives the adapter its starting selected position.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R

class PrimaryWiFiPasswordViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Zero means the first row starts selected.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Each lazy lookup runs at most once per holder, so binding the holder again does not search
     * the view tree again.
     */
    val passwordView: TextView by lazy {
        itemView.findViewById(R.id.primary_wifi_password_password)
    }
    val passwordIcon: ImageView by lazy {
        itemView.findViewById(R.id.primary_wifi_password_icon_key)
    }
    val devicesOnline: TextView by lazy {
        itemView.findViewById(R.id.primary_wifi_password_devices_online)
    }
    val tapToEditButton: View by lazy {
        itemView.findViewById(R.id.primary_wifi_password_tap_to_edit)
    }
    val passwordCheckBox: View by lazy {
        itemView.findViewById(R.id.primary_wifi_password_check_box)
    }

}
