/*
 * A click listener with three handlers chosen by kind. Kind 0 forwards to CaptionedImageCardView.c
 * with the card. Kind 1 hands the region-type item to its view holder's onModelSelected. Any other
 * value reports a room header's id and name to the list adapter's ViewCallbacks. All casts happen
 * at click time.
 */
package ui.click

import android.view.View
import app.choice.callback.MotionDetectionHeaderItem
import app.choice.callback.ViewCallbacks
import com.braze.models.cards.CaptionedImageCard
import com.braze.ui.widget.CaptionedImageCardView
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import viewholder.ListRowViewHolder

// kind selects which click handler this listener runs
internal class CaptionedImageClickListener(private val owner: Any, private val payload: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                CaptionedImageCardView.c(owner as CaptionedImageCardView, payload as CaptionedImageCard, v)
            }
            1 -> {
                val viewHolder = owner as LoginRegionTypeListAdapter.RegionTypeViewHolder
                val item = payload as LoginRegionTypeSelectorUiModel
                // The payload must be the LoginRegionTypeUiModel subtype, or this cast throws.
                viewHolder.onModelSelected(item as LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel)
            }
            else -> {
                // If the bound adapter does not implement ViewCallbacks, or the holder is unbound,
                // the safe cast gives null and the click does nothing.
                val viewHolder = owner as ListRowViewHolder
                val item = payload as MotionDetectionHeaderItem.RoomHeaderItem
                (viewHolder.bindingAdapter as? ViewCallbacks)?.onValuesChanged(item.roomId, item.roomName)
            }
        }
    }
}
