/*
 * Uploads a local file to Filestack and turns the returned file handle into a signed access URL,
 * serving as a KeyFormatter. Both methods read credentials from cloud configuration on every call,
 * so updated values take effect without rebuilding this object. An upload that fails because the
 * host cannot be resolved becomes NoInternetConnectionDomainException. Any other runtime failure
 * is logged, and an empty string is returned instead of a handle.
 */
package com.galdenix.common.data.storage.filestackstorage

import com.dralalin.Client
import com.dralalin.Config
import com.dralalin.StorageOptions
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import app.tracing.Logger2
import app.logging2.ReportLogEntry
import app.data.repository.KeyFormatter
import filestack.ApiKeyOption as FilestackApiKey
import lm.FilestackAppSecret
import filestack.PolicyOption as FilestackPolicy
import filestack.SignatureOption as FilestackSignature
import mm.ProviderHolder
import file.metadata.FileMetaDataDomainModel
import cloudconfig.CloudConfigurationAccessor
import java.net.UnknownHostException

internal class ProfileImageStorageDataAccessor(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val fileMetaDataToStorageOptionsMapper: ProviderHolder,
    private val logger: Logger2
) : KeyFormatter {

    /**
     * A new Client is built from the current configuration values each time this is invoked.
     */
    private val clientProvider: (CloudConfigurationAccessor) -> Client = { cloudConfigurationAccessor ->
        val apiKey = cloudConfigurationAccessor.getString(FilestackApiKey.instance)
        val appSecret = cloudConfigurationAccessor.getString(FilestackAppSecret)
        val policy = cloudConfigurationAccessor.getString(FilestackPolicy.instance)
        val signature = cloudConfigurationAccessor.getString(FilestackSignature.instance)
        val config = Config(apiKey, policy, signature)
        Client(config)
    }

    override fun format(
        fileMetaData: FileMetaDataDomainModel
    ): String = try {
        val client = clientProvider(cloudConfigurationAccessor)
        val localPath = fileMetaData.path
        val storageOptions = StorageOptions.Builder()
            .filename(fileMetaData.name)
            .mimeType(fileMetaData.mimeType)
            .build()
        // The upload uses the file's local path, and its name and MIME type go into the storage
        // options.
        val results = client.upload(localPath, storageOptions)
        results.handle
    } catch (e: RuntimeException) {
        // Only a failure caused by UnknownHostException is raised again, as a domain exception;
        // every other RuntimeException falls through to logging.
        if (e.cause is UnknownHostException) {
            throw NoInternetConnectionDomainException(e)
        }
        // The failure is logged at info level, and the catch block then evaluates to an empty
        // string.
        logger.i(
            ReportLogEntry.Factory.create(
                ProfileImageStorageDataAccessor::class.java.name,
                "uploadFile(): Could not upload file: ${fileMetaData.path}"
            ),
            e
        )
        ""
    }

    /**
     * The policy and signature are read from configuration on each call and placed in the query
     * string after the file id.
     */
    override fun encode(
        fileId: String
    ) = "https://www.filestackapi.com/api/file/%s?policy=%s&signature=%s".format(
        fileId,
        cloudConfigurationAccessor.getString(FilestackPolicy.instance),
        cloudConfigurationAccessor.getString(FilestackSignature.instance)
    )
}
