/*
 * Shows a list of SelsaDexUiModel items in rows inflated from view_live_motion_source. ListAdapter
 * diffs each submitted list with the shared SelsaDexDiffCallback. Binding a row sets its icon, arc
 * progress, source name and room label from the item at that position.
 */
package selsadex

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.view2.visibleIf as setVisibleIf
import inflation.inflateView
import com.galdenix.wifi.ui.meldaro.livemotion.motionsources.SelsaDexViewHolder
import com.plumewifi.plume.R
import presentation.livemotion.SelsaDexUiModel
import presentation.livemotion.RoomAssignment

class SelsaDexAdapter :
    ListAdapter<SelsaDexUiModel, SelsaDexViewHolder>(
        SelsaDexDiffCallback.DIFF_CALLBACK
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelsaDexViewHolder {
        return SelsaDexViewHolder(
            parent.inflateView(R.layout.view_live_motion_source, false)
        )
    }

    override fun onBindViewHolder(holder: SelsaDexViewHolder, position: Int) {
        val data: SelsaDexUiModel = getItem(position)
        holder.icon.setImageResource(data.iconResourceId)
        // Progress is intensity multiplied by the arc's own maxProgress, and invalidate then
        // requests a redraw with the new value.
        holder.arcView.progress = data.intensity * holder.arcView.maxProgress
        holder.arcView.invalidate()
        holder.sourceName.text = data.sourceName
        // When roomAssignment is null or any case other than Room or Unassigned, neither branch
        // runs, so the room label keeps whatever text and visibility the recycled holder last had.
        val roomAssignment: RoomAssignment? = data.roomAssignment
        if (roomAssignment is RoomAssignment.Room) {
            holder.sourceRoomName.text = roomAssignment.id
            holder.sourceRoomName.setVisibleIf(false)
        } else if (roomAssignment == RoomAssignment.Unassigned) {
            holder.sourceRoomName.setVisibleIf(true)
        }
    }
}
