/*
 * Dispatches a click to one of three handlers picked by type, casting the untyped target and extra
 * to what that handler expects. Type 0 passes the clicked list item to the adapter's listener and
 * then to the holder. Type 1 reports the device's MAC address to the adapter's callbacks. Any
 * other value forwards a freeze card tap and may log an analytics event. A mismatched type and
 * object pair fails with ClassCastException only when clicked.
 */
package app.ui.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.Card
import app.choice.callback.MotionDetectionDeviceItem
import app.choice.callback.ViewCallbacks
import app.freeze.FreezeCardUiModel
import app.settings.EthernetLanSetting
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.wifi.ui.freeze.FreezeCardView
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel

// Click listener shared by several views; [type] selects which handler runs.
class ViewClickListener(
    val target: Any,
    val extra: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val holder = target as BaseAdapter.ViewHolder<Any>
                val adapter = extra as BaseAdapter<Any>
                val pos = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an adapter position, for example
                // during removal, so the click is dropped instead of reading items at -1.
                if (pos != RecyclerView.NO_POSITION) {
                    val item = adapter.items[pos]
                    adapter.onItemClickListener.invoke(item)
                    holder.onItemClick(item)
                }
            }
            1 -> {
                val item = target as MotionDetectionDeviceItem
                val viewHolder = extra as EthernetLanSetting
                MotionDetectionDeviceItem.DEFAULT_VALUE
                // If the binding adapter is null or is not a ViewCallbacks, the click does
                // nothing.
                val adapter = viewHolder.bindingAdapter as? ViewCallbacks
                adapter?.onLabelChanged(item.macAddress)
            }
            else -> {
                val freezeCardView = target as FreezeCardView
                val v  = extra as FreezeSubjectIdUiModel

                freezeCardView.viewModel.onFreezeCardTapped(
                    freezeCardView.freezeSubjectIdUiToPresentationMapper.toPresentation(v)
                )

                // The tap above always reaches the view model. The event is sent only when there
                // is a container screen, as ViewScheduleAction in DefaultFreezeCard state and
                // ClearScheduleAction otherwise.
                freezeCardView.containerScreen?.let { screen ->
                    freezeCardView.analyticsReporter.reportEvent(
                        if (freezeCardView.uiState is FreezeCardUiModel.DefaultFreezeCard)
                            Card.TapCard.SyraVoTapCard(
                                screen,
                                Card.TapCard.SyraVoTapCard.SyraVoAction.ViewScheduleAction
                            )
                        else
                            Card.TapCard.SyraVoTapCard(
                                screen,
                                Card.TapCard.SyraVoTapCard.SyraVoAction.ClearScheduleAction
                            )
                    )
                }

            }
        }
    }
}
