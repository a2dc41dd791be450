/*
 * Finds the section header view of the owning guard home card by its view id, repeating the lookup
 * on every invocation.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.plumewifi.plume.R

internal class SectionHeaderViewLookup(private val owner: GuardHomeCardView) : Function0<HomeSectionHeaderView> {
    override fun invoke(): HomeSectionHeaderView {
        return owner.findViewById(R.id.guard_home_section_header_view)
    }
}
