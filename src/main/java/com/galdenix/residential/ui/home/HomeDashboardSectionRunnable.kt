/*
 * Holds a section iterator and an expanded flag set beforehand, and on run passes both to the
 * replaceable render callback, which does nothing by default.
 */
package com.galdenix.residential.ui.home

import app.layout.PersonalizedLayoutSection

class HomeDashboardSectionRunnable : Runnable {
    var sections: ListIterator<PersonalizedLayoutSection> = emptyList<PersonalizedLayoutSection>().listIterator()
    var expanded: Boolean = false

    var renderDashBoardCallback: (sections: ListIterator<PersonalizedLayoutSection>, expanded: Boolean) -> Unit =
        { _, _ -> }

    override fun run() {
        renderDashBoardCallback(sections, expanded)
    }
}
