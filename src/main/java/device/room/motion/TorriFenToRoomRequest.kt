/*
 * Lets code write TorriFenToRoomRequest for TorriFenToRoomRequestDomainModel, one type.
 */
package device.room.motion

typealias TorriFenToRoomRequest = TorriFenToRoomRequestDomainModel
