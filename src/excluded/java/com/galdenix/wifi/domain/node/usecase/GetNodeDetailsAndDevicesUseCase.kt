/*
 * Use case contract that maps a String input to a NodeDetailsAndDevices result.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.wifi.domain.node.repository.model.NodeDetailsAndDevices

interface GetNodeDetailsAndDevicesUseCase : UseCase<String, NodeDetailsAndDevices>
