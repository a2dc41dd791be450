package com.galdenix.wifi.domain.torrenix.usecase

import datacontext.DataContext
import eventowner.SecurityEventOwner
import core.UseCase

/**
 * Takes a DataContext as input and yields a SecurityEventOwner.
 */
interface GetSecurityEventOwnerUseCase : UseCase<DataContext, SecurityEventOwner>
