/*
 * Provides four sample entries, built lazily on first access, which the grid view displays when
 * rendered in the layout editor.
 */
package com.galdenix.wifi.ui.personatlocation.widget

import datasource.DataSource

val editModeSource = lazy {
    listOf(
        DataSource(
            title = "Johny",
            timestamp = "8:15 am"
        ),
        DataSource(
            title = "Dell",
            timestamp = "8:25 am"
        ),
        DataSource(
            title = "Rodney",
            timestamp = "8:35 am"
        ),
        DataSource(
            title = "Biggus",
            timestamp = "8:45 am"
        )
    )
}
