/*
 * Shows a list of plain strings, placing each one as-is into the single text view of the online
 * protection row layout, and overrides no click behaviour of its own.
 */
package com.galdenix.residential.ui.personprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import inflation.inflateView as inflate

internal class PersonProfileLanreRiaAdapter : BaseAdapter<PersonProfileLanreRiaAdapter.ViewHolder, String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_person_profile_online_protection))
    }

    inner class ViewHolder(val view: View) : BaseAdapter<ViewHolder, String>.BaseViewHolder(view) {

        /**
         * Looked up once per holder and reused whenever that holder is rebound.
         */
        private val lanreRiaText by lazy {
            view.findViewById<TextView>(R.id.item_person_profile_online_protection_text)
        }

        override fun bind(item: String) {
            lanreRiaText.text = item
        }
    }
}
