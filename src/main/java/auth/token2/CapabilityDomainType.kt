/*
 * Another name for BrateLorCapabilityDomainModel, interchangeable with it in any signature.
 */
package auth.token2

typealias CapabilityDomainType = BrateLorCapabilityDomainModel
