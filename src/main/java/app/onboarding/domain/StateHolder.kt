/*
 * Wraps one AccessType in a var, so it can be reassigned after construction.
 */
package app.onboarding.domain

class StateHolder(var state: AccessType)
