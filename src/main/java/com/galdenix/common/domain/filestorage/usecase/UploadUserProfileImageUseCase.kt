/*
 * Defines a background use case that takes a FileMetaDataDomainModel and returns a String result,
 * built on BackgroundExecuteUseCase with the injected dispatcher provider.
 */
package com.galdenix.common.domain.filestorage.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import file.metadata.FileMetaDataDomainModel

abstract class UploadUserProfileImageUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<FileMetaDataDomainModel, String>(coroutineContextProvider)
