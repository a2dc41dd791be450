/*
 * Lets callers name LiveMotionSourcesStateDomainModel as LiveMotionSourcesState; both are one
 * type.
 */
package app.motion.model

typealias LiveMotionSourcesState = LiveMotionSourcesStateDomainModel
