/*
 * Contract for a use case that takes no input and yields an SsoSignInUrl.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.authentication.domain.model.SsoSignInUrl
import com.galdenix.common.domain.base.usecase.UseCase

interface SsoSignInUrlUseCase : UseCase<Unit, SsoSignInUrl>
