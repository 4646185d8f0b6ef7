/*
 * Reacts to DownloadManager broadcasts. When a download completes, it resolves the downloaded file
 * and starts the system package installer on it, then shows a toast; a click on the download
 * notification only shows a toast. On Android N and later, the file's real path is read through
 * the content resolver and wrapped as a FileProvider URI with a read grant. Older versions pass
 * the DownloadManager URI unchanged. The installer is started from AppContext's Application, so
 * setApplication must already have run.
 */
package com.renvetix.core.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.fitsleep.sunshinelibrary.utils.ToastUtils;
import com.renvetix.klic.R;

import java.io.File;

/**
 * 下载应用完成的广播接收器
 */

public class DownLoadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

            // When the id extra is absent, -1 is passed on as the download id.
            installDownloadedApk(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            ToastUtils.show(context.getString(R.string.app_download_finish));
        } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            ToastUtils.show(context.getString(R.string.downloading));
        }
    }

    private void installDownloadedApk(Context context, long downloadApkId) {

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = manager.getUriForDownloadedFile(downloadApkId);

        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        try {
            // From N on, the installer gets a content URI from FileProvider plus
            // FLAG_GRANT_READ_URI_PERMISSION, because getFilePath first turns the download URI
            // into a filesystem path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(AppContext.getApplication()
                        , "com.renvetix.via.fileprovider"
                        , new File(getFilePath(context, uri)));
                installApkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                installApkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Any exception while resolving the path or starting the installer is caught and only
            // printed. The completion toast in onReceive still shows afterwards.
            AppContext.getApplication().startActivity(installApkIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Queries the URI for its DATA column and returns the first row's value, or null when the
     * cursor has no rows.
     */
    public String getFilePath(Context context, Uri uri) {
        String path = null;
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
            path = cursor.getString(columnIndex);
        }
        cursor.close();

        return path;
    }
}
