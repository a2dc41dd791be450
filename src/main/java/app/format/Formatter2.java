/*
 * Declares format, which renders a FileMetaDataDomainModel as a String, and transform, from String
 * to String.
 */
package app.format;

import file.metadata.FileMetaDataDomainModel;

public interface Formatter2 {
    String format(FileMetaDataDomainModel fileMetaDomainModel);

    String transform(String input);
}
