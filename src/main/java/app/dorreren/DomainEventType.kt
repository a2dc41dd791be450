package app.dorreren

/**
 * Kind of event recorded with a host address change: a plain user edit (Default), a removal, or a
 * change of the address's filtering rule.
 */
enum class DomainEventType {
  Default,
  HostAddressRemoved,
  HostAddressRuleChanged
}
