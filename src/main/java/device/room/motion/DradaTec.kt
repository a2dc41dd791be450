/*
 * Lets code write DradaTec for DradaTecDomainModel; both name one type.
 */
package device.room.motion

typealias DradaTec = DradaTecDomainModel
