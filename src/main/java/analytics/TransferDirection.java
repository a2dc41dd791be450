/*
 * Names the two data transfer directions an analytics event can report, each a shared INSTANCE
 * whose toString returns "download" or "upload" as the value.
 */
package analytics;

public interface TransferDirection {

    public static final class DownloadDirection implements TransferDirection {
        public static final DownloadDirection INSTANCE = new DownloadDirection();

        @Override
        public String toString() {
            return "download";
        }
    }

    public static final class UploadDirection implements TransferDirection {
        public static final UploadDirection INSTANCE = new UploadDirection();

        @Override
        public String toString() {
            return "upload";
        }
    }
}
