/*
 * Declares how file metadata becomes a string and how raw strings are encoded.
 */
package app.data.repository;

import file.metadata.FileMetaDataDomainModel;

public interface KeyFormatter {
    String format(FileMetaDataDomainModel scope);

    String encode(String raw);
}
