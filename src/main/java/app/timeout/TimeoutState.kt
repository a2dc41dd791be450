/*
 * Closed set of timeout states, so an exhaustive when over TimeoutState needs no else branch;
 * every state carries isBasicMode.
 */
package app.timeout

sealed class TimeoutState {

    data class NotSet(
        val isBasicMode: Boolean
    ) : TimeoutState()

    data class FirstTimeUserExperience(
        val isBasicMode: Boolean
    ) : TimeoutState()

    /**
     * Idle stores its duration in minutes, unlike Active's milliseconds, so convert before
     * comparing.
     */
    data class Idle(
        val timeoutMinutes: Long,
        val deviceCount: Int,
        val people: Collection<EmployeeTimeoutDomainModel>,
        val isBasicMode: Boolean
    ) : TimeoutState()

    data class Active(
        val timeoutMilliseconds: Long,
        val deviceCount: Int,
        val people: Collection<EmployeeTimeoutDomainModel>,
        val isBasicMode: Boolean
    ) : TimeoutState()
}
