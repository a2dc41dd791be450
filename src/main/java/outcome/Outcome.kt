package outcome

/** The result of a repository call that can end in a value (MeldaRoRepository, MeldaRoDataRepository). */
sealed class Outcome<out T>
