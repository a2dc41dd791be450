package com.galdenix.common.ui.core.base

/** The activity holding the bottom navigation, told by each screen whether to hide it. */
interface BottomNavigationOwner {
    fun setFragmentBottomNavigationHidden(isHidden: Boolean)

    fun onFragmentResumed()
}
