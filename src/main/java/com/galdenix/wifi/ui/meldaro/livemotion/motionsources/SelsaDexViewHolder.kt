/*
 * Row holder for one motion source, giving the adapter its icon, loading arc, name and room-name
 * views to bind.
 */
package com.galdenix.wifi.ui.meldaro.livemotion.motionsources

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.widget.loadingicon.LoadingIconView
import com.plumewifi.plume.R

class SelsaDexViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is found on first access and then cached, so findViewById runs at most once per
     * view per holder.
     */
    val icon by lazy { view.findViewById<ImageView>(R.id.live_motion_source_icon) }

    val arcView by lazy { view.findViewById<LoadingIconView>(R.id.live_motion_source_arc) }

    val sourceName by lazy { view.findViewById<TextView>(R.id.live_motion_source_name) }

    val sourceRoomName by lazy { view.findViewById<TextView>(R.id.live_motion_source_room_name) }
}
