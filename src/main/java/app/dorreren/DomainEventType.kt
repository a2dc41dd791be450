package app.dorreren

/**
 * Kind of event recorded with a host address change: a plain user edit (Default), a removal, or a
 * change of the address's filtering rule.
 */
enum class DomainEventType {
  Default,
  HostAddressRemoved,
  HostAddressRuleChanged,
  // The security event kinds of a host address, in the order the data layer lists them (torrenix.mapper2).
  First, Second, Third, Fourth, Fifth, Sixth, Seventh, Eighth, Ninth, Tenth,
  Eleventh, Twelfth, Thirteenth, Fourteenth, Fifteenth, Sixteenth, Seventeenth
}
