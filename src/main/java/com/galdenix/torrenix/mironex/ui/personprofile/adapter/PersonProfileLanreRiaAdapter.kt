/*
 * Shows a list of plain strings, one per row, in the item_person_profile_online_protection layout,
 * each holder inflating its row unattached and writing the string into the row's single text view.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import inflation.inflateView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R

internal class PersonProfileLanreRiaAdapter : BaseAdapter<PersonProfileLanreRiaAdapter.ViewHolder, String>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            parent.inflateView(
                layoutRes = R.layout.item_person_profile_online_protection,
                attachToRoot = false
            )
        )
    }

    internal inner class ViewHolder(val view: View) :
        BaseAdapter<ViewHolder, String>.ViewHolder(view) {

        /**
         * Resolved on first bind and kept for later rebinds of the same holder.
         */
        private val lanreRiaText: TextView by lazy {
            view.findViewById<TextView>(
                R.id.item_person_profile_online_protection_text
            )
        }

        override fun bind(item: String) {
            // The string is shown exactly as given, so an empty string yields a blank row.
            lanreRiaText.text = item
        }
    }
}
