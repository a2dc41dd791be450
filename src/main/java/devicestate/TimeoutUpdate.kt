package devicestate

/**
 * The last timeout change of the person shown on the person details screen; Empty until one
 * arrives.
 */
sealed class TimeoutUpdate {
    object Empty : TimeoutUpdate()
}
