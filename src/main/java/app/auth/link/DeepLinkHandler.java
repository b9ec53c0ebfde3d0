package app.auth.link;

import android.net.Uri;

/**
 * Told when a downloaded APK is ready, with its file URI, path, MIME type and FileProvider authority
 * suffix, or when the download failed.
 */
public interface DeepLinkHandler {

    void open(Uri fileUri, String filePath, String mimeType, String authoritySuffix);
    void onDownloadFailed();

}
