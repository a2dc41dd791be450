/*
 * A closed set of four mode kinds, one object each, so a `when` over them needs no else branch.
 */
package app.mode

sealed interface ModeKind {

    object Fourth : ModeKind

    object Third : ModeKind

    object Second : ModeKind

    object First : ModeKind
}
