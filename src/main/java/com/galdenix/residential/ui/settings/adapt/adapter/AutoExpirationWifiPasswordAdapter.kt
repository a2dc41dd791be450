/*
 * Shows a list of password expiration options in which one row at a time carries a check mark, and
 * a selected custom-duration row shows a date text instead. The selection is kept in the adapter
 * as two indices. A row click moves the selection, rebinds every row, then reports the chosen
 * option through a callback. The earlier index lets a caller step back to the selection made
 * before the last change.
 */
package com.galdenix.residential.ui.settings.adapt.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.password.PasswordExpirationOption
import inflation.inflateView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R

class AutoExpirationWifiPasswordAdapter :
    BaseAdapter<AutoExpirationWifiPasswordAdapter.AutoExpirationItemViewHolder, PasswordExpirationOption>() {

    /**
     * Holds the index selected before the latest selectPosition call. Restoring calls
     * selectPosition again, so the two indices swap: selecting 2 then 4 leaves previous 2 and
     * selected 4, and a restore leaves selected 2 and previous 4.
     */
    var previousPosition = 0
    var selectedPosition = 0
    var onItemSelected: (PasswordExpirationOption) -> Unit = {}
    /**
     * Read only when a row binds, so a new value appears after the next rebind.
     */
    var customDate = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutoExpirationItemViewHolder {
        return parent.inflateView(R.layout.item_auto_expiration_wifi_password, false)
            .createViewHolder { AutoExpirationItemViewHolder(it) }
    }

    fun restorePreviousSelection() {
        selectPosition(previousPosition)
    }

    fun selectPosition(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
        // Rebinds every row, because both the old and the new row must change their mark.
        notifyDataSetChanged()
    }

    inner class AutoExpirationItemViewHolder(view: View) : ViewHolder(view) {

        private val rootView = view
        private val titleView: TextView by lazy {
            rootView.findViewById(R.id.item_auto_expiration_wifi_password_title)
        }
        private val markIconView: ImageView by lazy {
            rootView.findViewById(R.id.item_auto_expiration_wifi_password_mark_icon)
        }
        private val customDateView: TextView by lazy {
            rootView.findViewById(R.id.item_auto_expiration_wifi_custom_date)
        }
        private val dividerView: View by lazy {
            rootView.findViewById(R.id.item_auto_expiration_wifi_password_divider)
        }

        override fun bind(item: PasswordExpirationOption) = with(item) {
            titleView.text = rootView.context.getString(titleResId)
            markIconView.visibility = if (absoluteAdapterPosition == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Hides the divider on the last row: with itemCount 5, only position 4 has none.
            dividerView.visibility = if (bindingAdapterPosition >= itemCount - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Replaces the check mark set above with the date text.
            if (absoluteAdapterPosition == selectedPosition && this is PasswordExpirationOption.CustomDuration) {
                markIconView.visibility = View.GONE
                customDateView.visibility = View.VISIBLE
                customDateView.text = customDate
            } else {
                customDateView.visibility = View.GONE
            }
        }

        override fun onItemClick(item: PasswordExpirationOption) {
            // The selection changes before the callback runs, so the listener already sees the new
            // index and can undo it.
            selectPosition(absoluteAdapterPosition)
            onItemSelected.invoke(item)
        }
    }
}
