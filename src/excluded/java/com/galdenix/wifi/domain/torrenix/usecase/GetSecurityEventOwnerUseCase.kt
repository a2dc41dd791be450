/*
 * Declares a use case that resolves a DataContext into a SecurityEventOwner.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import datacontext.DataContext
import eventowner.SecurityEventOwner
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSecurityEventOwnerUseCase : UseCase<DataContext, SecurityEventOwner>
