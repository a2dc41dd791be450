/*
 * Translates each LayoutPreference value one-to-one into a Layout value. The when has no else
 * branch, so any added preference needs a branch here.
 */
package mapper2

import app.mapping4.PresentationMapper
import app.mode.Layout
import priority.LayoutPreference

class ProtectionStatusMapper : PresentationMapper<LayoutPreference, Layout>() {

    override fun map(input: LayoutPreference): Layout = when (input) {
        LayoutPreference.GridLayout -> Layout.Grid
        LayoutPreference.ListLayout -> Layout.List2
        LayoutPreference.CompactLayout -> Layout.Compact
    }
}
