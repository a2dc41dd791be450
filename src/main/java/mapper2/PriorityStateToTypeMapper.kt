/*
 * Maps a SelectableMode back to a domain Category. Conferencing, Default and Gaming have their own
 * categories. Any other mode, Streaming included, falls to CategoryPresentationD.
 */
package mapper2

import category.Category
import mapper.DomainMapper
import app.mode.SelectableMode

class PriorityStateToTypeMapper : DomainMapper<SelectableMode, Category>() {
    override fun map(input: SelectableMode): Category = when (input) {
        is SelectableMode.Conferencing -> Category.CategoryPresentationA
        is SelectableMode.Default -> Category.CategoryPresentationB
        is SelectableMode.Gaming -> Category.CategoryPresentationC
        else -> Category.CategoryPresentationD
    }
}
