/*
 * Returns the String produced by passing the request's file metadata to the injected Formatter2's
 * format function, and ignores the coroutine scope argument.
 */
package com.galdenix.common.domain.filestorage.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import file.metadata.FileMetaDataDomainModel
import app.format.Formatter2
import kotlinx.coroutines.CoroutineScope

class UploadUserProfileImageUseCaseImpl(
    private val fileStorageRepository: Formatter2,
    coroutineContextProvider: CoroutineContextProvider
) : UploadUserProfileImageUseCase(coroutineContextProvider) {

    /**
     * Any exception thrown by format propagates out of this method unchanged.
     */
    override suspend fun executeInBackground(
        request: FileMetaDataDomainModel,
        coroutineScope: CoroutineScope
    ): String = fileStorageRepository.format(request)
}
