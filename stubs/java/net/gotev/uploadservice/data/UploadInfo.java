// Stands in for net.gotev.uploadservice.data.UploadInfo (uploadservice 4.x; only 3.3, with other
// packages, is served): the state of one upload.
package net.gotev.uploadservice.data;

/** How far one upload has gone. */
public class UploadInfo {
    private final String uploadId;
    private final long startTime;
    private final long uploadedBytes;
    private final long totalBytes;

    public UploadInfo(String uploadId, long startTime, long uploadedBytes, long totalBytes) {
        this.uploadId = uploadId;
        this.startTime = startTime;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    /** Milliseconds since the upload started. */
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public int getProgressPercent() {
        return totalBytes <= 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }

    @Override
    public String toString() {
        return "UploadInfo{uploadId=" + uploadId + ", uploadedBytes=" + uploadedBytes + ", totalBytes=" + totalBytes + "}";
    }
}
