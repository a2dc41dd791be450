/*
 * Decides the LTE backup status from three inputs: who owns the service, the computed
 * EnablementState and the raw service config in the API state. Branches run top to bottom and the
 * first match wins. The order of checks is: an unspecified owner, then whether the service is
 * enabled at all, then a disabled config for each owner, then restriction and limit, and only then
 * the full-enabled result for each owner.
 */
package app.mapper7

import app.domain.BackupState
import app.domain.BackupStateCspFull
import app.domain.BackupStateCustomerFull
import app.domain.EnablementState
import app.domain.EnablementState.Enabled
import app.domain.ServiceOwnerType
import mapper.DomainMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel

internal class ServiceOwnerMapper : DomainMapper<
        ServiceOwnerMapper.MapperInput,
        BackupState>(
) {

    /**
     * Bundles the three values the decision needs into the single input that map accepts.
     */
    data class MapperInput(
        val lteState: LteStateResponseApiModel,
        val enablementState: EnablementState,
        val serviceOwner: ServiceOwnerType,
    )

    override fun map(input: MapperInput): BackupState {
        /**
         * For example, a Customer owner with Enabled.Full but config DISABLED gives
         * CustomerDisabled, because that branch comes before BackupStateCustomerFull. A
         * CspCustomer with a non-Enabled state gives Inactive whatever the config.
         */
        return when {
            input.serviceOwner is ServiceOwnerType.Unspecified -> BackupState.LteBackupStateValue.Unknown
            hasServiceOwner(input) && input.enablementState !is Enabled -> BackupState.LteBackupStateValue.Inactive
            input.serviceOwner is ServiceOwnerType.Customer
                    && input.lteState.lteServiceConfig == LteStateResponseApiModel.ConfigState.DISABLED ->
                        BackupState.LteBackupStateValue.CustomerDisabled

            input.serviceOwner is ServiceOwnerType.CspCustomer
                    && input.lteState.lteServiceConfig == LteStateResponseApiModel.ConfigState.DISABLED ->
                        BackupState.LteBackupStateValue.CspCustomerDisabled

            // By this branch the owner is Customer or CspCustomer and the config is ENABLED.
            // Restricted therefore outranks Limited here, and neither result depends on which
            // owner it is.
            hasServiceOwner(input) && input.enablementState is Enabled.Restricted ->
                BackupState.LteBackupStateValue.EnabledRestricted

            hasServiceOwner(input) && input.enablementState is Enabled.Limited ->
                BackupState.LteBackupStateValue.EnabledLimited

            input.serviceOwner is ServiceOwnerType.Customer
                    && input.enablementState is Enabled.Full ->
                        BackupStateCustomerFull

            input.serviceOwner is ServiceOwnerType.CspCustomer
                    && input.enablementState is Enabled.Full ->
                        BackupStateCspFull

            else -> BackupState.LteBackupStateValue.Unknown
        }
    }

    /**
     * True only for the Customer and CspCustomer owner types. Any other type apart from
     * Unspecified, which is caught first, ends in the final Unknown.
     */
    private fun hasServiceOwner(input: MapperInput): Boolean {
        return input.serviceOwner is ServiceOwnerType.Customer || input.serviceOwner is ServiceOwnerType.CspCustomer
    }
}
