/*
 * Lets code write UpdateRoomNameRequest for UpdateRoomNameRequestDomainModel, one type.
 */
package device.room.motion

typealias UpdateRoomNameRequest = UpdateRoomNameRequestDomainModel
