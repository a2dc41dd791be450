/*
 * AccessType is just another name for Outcome, so both denote one type.
 */
package person.domain

typealias AccessType = Outcome
