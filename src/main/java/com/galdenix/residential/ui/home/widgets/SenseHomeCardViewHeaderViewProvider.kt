/*
 * Supplies the owner's header view on demand, finding it by id in the owner's hierarchy each time
 * it is invoked.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.plumewifi.plume.R

private class SenseHomeCardViewHeaderViewProvider(
    private val owner: SenseHomeCardView
) : () -> HomeSectionHeaderView {
    override fun invoke(): HomeSectionHeaderView {
        return owner.findViewById(R.id.header_view)
    }
}
