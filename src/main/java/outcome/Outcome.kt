package outcome

/** The result of a repository call that can end in a value. Written from its callers (MeldaRoRepository, MeldaRoDataRepository); declared nowhere. */
sealed class Outcome<out T>
