package com.galdenix.common.data.storage

/** A file in cloud storage, named by its path from the bucket root. */
abstract class StorageFileResource {
    abstract fun getPath(): String
}
