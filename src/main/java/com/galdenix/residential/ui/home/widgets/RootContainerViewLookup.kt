/*
 * Finds the staggered root container of the owning guard home card by its view id, each time it is
 * invoked, without caching the result.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.plumewifi.plume.R

internal class RootContainerViewLookup(private val owner: GuardHomeCardView) : Function0<StaggeredLinearLayout> {
    override fun invoke(): StaggeredLinearLayout {
        return owner.findViewById(R.id.home_guard_root_container)
    }
}
