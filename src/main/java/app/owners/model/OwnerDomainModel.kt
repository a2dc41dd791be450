/*
 * Models who owns a set of devices: either the household as a whole or one person. Each subclass
 * exposes its devices through the sealed base's shared property, so callers can branch
 * exhaustively on the two cases with when. Both subclasses write equals, hashCode and toString by
 * hand over their fields, which gives field-wise value comparison like a data class. Any new field
 * must be added to all three methods so that equal objects keep equal hashes.
 */
package app.owners.model

import app.person.model2.PersonProfile
import onboarding.frozen.TemplateFreezeState
import person.domain.Choice
import time.local.LocalizedTime

/**
 * devices is open so that each subclass overrides it with its own constructor property and passes
 * the same collection up.
 */
sealed class OwnerDomainModel(
    open val devices: Collection<VelmeRelDeviceDomainModel>
) {
    /**
     * Household-level owner with no identity fields. Two households are equal when the access
     * state, the devices and both flags match.
     */
    class Household(
        val internetAccessState: TemplateFreezeState,
        override val devices: Collection<VelmeRelDeviceDomainModel>,
        val hasCurrentDeviceJalroLioProtected: Boolean,
        val isAiSecurityEnabled: Boolean
    ) : OwnerDomainModel(devices) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OwnerDomainModel.Household) return false
            if (internetAccessState != other.internetAccessState) return false
            // Collection equality depends on the runtime collection: lists compare in order, sets
            // ignore order, and a list never equals a set.
            if (devices != other.devices) return false
            if (hasCurrentDeviceJalroLioProtected != other.hasCurrentDeviceJalroLioProtected) return false
            if (isAiSecurityEnabled != other.isAiSecurityEnabled) return false
            return true
        }

        /**
         * Each step multiplies by 31 and adds the next field, with booleans adding 1 or 0. For
         * example, with both flags true the final value is 961 times the devices-step result plus
         * 32.
         */
        override fun hashCode(): Int {
            var result = internetAccessState.hashCode()
            result = 31 * result + devices.hashCode()
            result = 31 * result + (if (hasCurrentDeviceJalroLioProtected) 1 else 0)
            result = 31 * result + (if (isAiSecurityEnabled) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Household(internetAccessState=$internetAccessState, devices=$devices, hasCurrentDeviceJalroLioProtected=$hasCurrentDeviceJalroLioProtected, isAiSecurityEnabled=$isAiSecurityEnabled)"
        }
    }

    /**
     * Person owner carrying identity, profile, connection and account data, plus the same device
     * collection and flags as Household.
     */
    class Person(
        val id: String,
        val name: String,
        val imageUrl: String,
        val profile: PersonProfile,
        val connectionStateChangeAtLocalizedTime: LocalizedTime,
        val isConnectedNow: Boolean,
        val hasThisDeviceAssigned: Boolean,
        val primaryDeviceMacAddress: String,
        val accountStatus: Choice,
        val internetAccessState: TemplateFreezeState,
        val isOwner: Boolean,
        override val devices: Collection<VelmeRelDeviceDomainModel>,
        val hasCurrentDeviceJalroLioProtected: Boolean,
        val isAiSecurityEnabled: Boolean
    ) : OwnerDomainModel(devices) {

        /**
         * This is not a constructor parameter and is always 0L, so it never separates two persons
         * in equals or hashCode, though it still appears in toString.
         */
        val atHomeChangedAtMilliseconds: Long = 0L

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OwnerDomainModel.Person) return false
            // The id is compared first, but every field must match: two persons with the same id
            // and a different name are unequal.
            if (id != other.id) return false
            if (name != other.name) return false
            if (imageUrl != other.imageUrl) return false
            if (profile != other.profile) return false
            if (atHomeChangedAtMilliseconds != other.atHomeChangedAtMilliseconds) return false
            if (connectionStateChangeAtLocalizedTime != other.connectionStateChangeAtLocalizedTime) return false
            if (isConnectedNow != other.isConnectedNow) return false
            if (hasThisDeviceAssigned != other.hasThisDeviceAssigned) return false
            if (primaryDeviceMacAddress != other.primaryDeviceMacAddress) return false
            if (accountStatus != other.accountStatus) return false
            if (internetAccessState != other.internetAccessState) return false
            if (isOwner != other.isOwner) return false
            if (devices != other.devices) return false
            if (hasCurrentDeviceJalroLioProtected != other.hasCurrentDeviceJalroLioProtected) return false
            if (isAiSecurityEnabled != other.isAiSecurityEnabled) return false
            return true
        }

        /**
         * Folds the fields in the same order as equals, each step being result * 31 plus the
         * field's hash; Int overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + imageUrl.hashCode()
            result = result * 31 + profile.hashCode()
            result = result * 31 + atHomeChangedAtMilliseconds.hashCode()
            result = result * 31 + connectionStateChangeAtLocalizedTime.hashCode()
            result = result * 31 + (if (isConnectedNow) 1 else 0)
            result = result * 31 + (if (hasThisDeviceAssigned) 1 else 0)
            result = result * 31 + primaryDeviceMacAddress.hashCode()
            result = result * 31 + accountStatus.hashCode()
            result = result * 31 + internetAccessState.hashCode()
            result = result * 31 + (if (isOwner) 1 else 0)
            result = result * 31 + devices.hashCode()
            result = result * 31 + (if (hasCurrentDeviceJalroLioProtected) 1 else 0)
            result = result * 31 + (if (isAiSecurityEnabled) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Person(id=$id, name=$name, imageUrl=$imageUrl, profile=$profile, atHomeChangedAtMilliseconds=$atHomeChangedAtMilliseconds, connectionStateChangeAtLocalizedTime=$connectionStateChangeAtLocalizedTime, isConnectedNow=$isConnectedNow, hasThisDeviceAssigned=$hasThisDeviceAssigned, primaryDeviceMacAddress=$primaryDeviceMacAddress, accountStatus=$accountStatus, internetAccessState=$internetAccessState, isOwner=$isOwner, devices=$devices, hasCurrentDeviceJalroLioProtected=$hasCurrentDeviceJalroLioProtected, isAiSecurityEnabled=$isAiSecurityEnabled)"
        }
    }
}
