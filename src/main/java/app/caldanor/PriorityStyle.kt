package app.caldanor

/**
 * Visual style of the traffic priority summary row: plain, accented while a priority runs, or
 * read-only when the priority can't be changed.
 */
enum class PriorityStyle {
    DefaultStyle,
    AccentStyle,
    ReadOnlyStyle
}
