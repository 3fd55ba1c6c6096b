/**
 * Stand-in for the progress listener of the in-app APK downloader (AppUpdate library, not
 * available here): called by com.azhon.appupdate.manager.DownloadManager on the main thread.
 */
package listener;

public abstract class DownloadProgressListener {

    /** Bytes downloaded so far out of totalSize; the last call has downloadSize == totalSize. */
    public void onProgress(int totalSize, int downloadSize) {
    }

    /** The download failed; nothing more is reported. */
    public void onError(Throwable e) {
    }
}
