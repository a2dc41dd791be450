/*
 * Error state carrying the VLAN fixed-IP configuration to submit.
 */
package beldaria

import app.valranor.contract.ErrorState
import vlan.VlanFixedIp

data class SubmitVlanFixedIpConfiguration(val fixedIpConfiguration: VlanFixedIp) : ErrorState()
