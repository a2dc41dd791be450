/*
 * Gives EdgeMetadataDomainModel a shorter name that refers to the same type.
 */
package app.wifi.edge

typealias EdgeMetadata = EdgeMetadataDomainModel
