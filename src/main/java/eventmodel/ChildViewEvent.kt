package eventmodel

/**
 * An event a screen hands up to its activity (e.g. an invite-person action).
 */
interface ChildViewEvent
