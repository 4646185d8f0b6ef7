/*
 * Sends the download manager's broadcasts to the app and checks how it responds. A completed
 * download whose file can be found starts the package installer through a FileProvider URI. A
 * broadcast without an id only shows the finish toast, and a notification tap shows the
 * downloading toast.
 */
package com.renvetix.core.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.renvetix.klic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownLoadCompleteReceiverTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void finishedDownloadOpensTheInstaller() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/klic.apk");
        // An empty placeholder file is enough here, since only its path is checked.
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registers the file as a finished download with size 1 and no notification; the returned
        // id is put into the broadcast below.
        long id = manager.addCompletedDownload("klic", "update", false,
                "application/vnd.android.package-archive", apk.getPath(), 1, false);
        // the system's downloads provider answers the file's path
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Files.FileColumns.DATA));
        cursor.setResults(new Object[][]{{apk.getPath()}});
        // The cursor is bound to the URI the manager gives for this id, with one row whose _data
        // column holds the file's path.
        shadowOf(app.getContentResolver()).setCursor(manager.getUriForDownloadedFile(id), cursor);

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper runs the receiver and shows the toast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Exactly these two flags are set. NEW_TASK is needed because the start comes from a
        // context that is not an activity, and the read grant lets the installer open the content
        // URI.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags());
        // The URI is the file's path below external storage, Download/klic.apk, placed under the
        // provider's download root.
        assertEquals(Uri.parse("content://com.renvetix.via.fileprovider/download/Download/klic.apk"), install.getData());
        assertEquals(app.getString(R.string.app_download_finish), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingDownloadOnlyToastsAndTapToastsDownloading() {
        // This broadcast has no EXTRA_DOWNLOAD_ID, so no activity starts, yet the finish toast
        // still shows.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(app.getString(R.string.app_download_finish), ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
    }
}
