/*
 * Maps each domain Category to a ModeKind. Chained after PriorityStateToTypeMapper, Conferencing
 * gives Second, Default gives First, Gaming gives Third and everything else gives Fourth.
 */
package mapper2

import category.Category
import app.mapping4.PresentationMapper
import app.mode.ModeKind

class PriorityTypeMapper : PresentationMapper<Category, ModeKind>() {

    override fun map(input: Category): ModeKind = when (input) {
        Category.CategoryPresentationA -> ModeKind.Second
        Category.CategoryPresentationB -> ModeKind.First
        Category.CategoryPresentationC -> ModeKind.Third
        Category.CategoryPresentationD -> ModeKind.Fourth
    }
}
