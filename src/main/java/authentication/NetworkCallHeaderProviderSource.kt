package authentication

/** Tells the network client whether the stored session is complete enough to count as signed in. */
interface NetworkCallHeaderProviderSource {
    val isSatisfied: Boolean
}
