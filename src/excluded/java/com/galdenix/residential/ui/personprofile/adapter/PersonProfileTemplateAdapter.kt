/*
 * Renders profile templates as category rows whose background and text colours reflect the
 * selected and disabled flags, and reports clicks on enabled templates to an assignable listener.
 * Selection is tested before the disabled flag in both colour choices, so a template that is both
 * selected and disabled looks selected yet still ignores clicks.
 */
package com.galdenix.residential.ui.personprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import colorutils.getColorCompat
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import profiletemplate.ProfileTemplateUiModel
import inflation.inflateView as inflate

internal class PersonProfileTemplateAdapter : BaseAdapter<PersonProfileTemplateAdapter.ViewHolder, ProfileTemplateUiModel>() {

    var profileTemplateClickListener: (ProfileTemplateUiModel) -> Unit = {}

    /**
     * Binds straight from items by position and does not call the superclass implementation.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent.inflate(R.layout.list_item_device_profile_category))

    inner class ViewHolder(val view: View) : BaseAdapter<ViewHolder, ProfileTemplateUiModel>.BaseViewHolder(view) {

        private val profileCategory by lazy { view.findViewById<TextView>(R.id.profile_category) }

        override fun onItemClicked(item: ProfileTemplateUiModel) {
            // Disabled templates swallow the click, so the listener, a no-op by default, only sees
            // enabled ones.
            if (!item.isDisabled) {
                profileTemplateClickListener(item)
            }
        }

        override fun bind(item: ProfileTemplateUiModel) {
            profileCategory.text = item.getName(view.resources)
            profileCategory.setBackgroundColor(
                when {
                    item.isSelected -> profileCategory.getColorCompat(R.color.primaryDesaturated)
                    item.isDisabled -> profileCategory.getColorCompat(R.color.white)
                    else -> profileCategory.getColorCompat(R.color.greyLightest)
                }
            )
            profileCategory.setTextColor(
                when {
                    item.isSelected -> profileCategory.getColorCompat(R.color.white)
                    // Example: with selected and disabled both false, the row gets a greyLightest
                    // background with primaryDesaturated text, while disabled alone gives a white
                    // background with tertiary text.
                    item.isDisabled.not() -> profileCategory.getColorCompat(R.color.primaryDesaturated)
                    else -> profileCategory.getColorCompat(R.color.tertiary)
                }
            )
        }
    }
}
