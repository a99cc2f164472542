/*
 * Downloads an APK through the system DownloadManager and opens the package installer when the
 * download finishes. A lazily created singleton holds the activity, the DownloadManager, and the
 * id, path and name of the latest download. attachActivity must run first, because
 * enqueueDownload, getProgress and checkDownloadStatus all use those fields. enqueueDownload
 * parses a JSON request and records where the file will land. The registered
 * DownloadCompleteReceiver then calls checkDownloadStatus, which installs on success or shows a
 * toast on failure, and getProgress lets the caller poll how far the download has got.
 */
package com.game.java;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.newglory.indian.rummy.free.rummy.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ApkDownloader {
    private static ApkDownloader instance;
    private RevokeActivity activity = null;
    private DownloadManager downloadManager = null;
    /**
     * Created once with the singleton, so the same receiver object is registered in attachActivity
     * and unregistered in detachActivity.
     */
    private BroadcastReceiver receiver = new DownloadCompleteReceiver(this);
    /**
     * Only the latest enqueued download is tracked: each new call overwrites this id, and both the
     * progress and completion checks query by it.
     */
    private long downloadId;
    private String filePath;
    private String fileName;

    public static float getDownloadProgress() {
        return getInstance().getProgress();
    }

    public static void downloadApk(String obj) {
        getInstance().enqueueDownload(obj);
    }

    public static ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }

    private void enqueueDownload(String obj) {
        // The JSON is read into a string map, and only the title, tip and appUrl keys are used.
        HashMap<String, String> hashMap = new com.google.gson.Gson().fromJson(obj, HashMap.class);
        String title = hashMap.get("title");
        String tip = hashMap.get("tip");
        String url = hashMap.get("appUrl");
        // The name starts at the last slash and keeps it, so a/b/game.apk gives /game.apk, which
        // File still joins under the downloads directory.
        String fileName = url.substring(url.lastIndexOf('/'));
        // 创建请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置漫游状态
        request.setAllowedOverRoaming(false);
        // 设置在通知栏显示下载信息
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(title);
        request.setDescription(tip);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 设置在下载管理界面中的可见性
        request.setVisibleInDownloadsUi(false);
        // 设置下载目录
        File file = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        Uri uri = Uri.fromFile(file);
        request.setDestinationUri(uri);
        filePath = file.getAbsolutePath();
        this.fileName = fileName;
        // 将下载请求加入下载队列
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * Runs on every ACTION_DOWNLOAD_COMPLETE broadcast but checks only the stored id; the pending,
     * paused and running states do nothing.
     */
    final void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(this.downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int state = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (state) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    this.installApk();
                    break;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(this.activity, "Download failed.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        c.close();
    }

    private void setExecutable(String filePath) {
        File file = new File(filePath);
        // Makes the file readable and executable by everyone and writable only by its owner.
        file.setReadable(true, false);
        file.setExecutable(true, false);
        file.setWritable(true, true);
    }

    /**
     * From Android N on, the file is shared through FileProvider, using the authority from a
     * string resource and a read grant; earlier versions get a plain file URI rebuilt from the
     * downloads directory and the saved name.
     */
    private void installApk() {
        setExecutable(this.filePath);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//版本在7.0以上是不能直接通过uri访问的
            File file = new File(this.filePath);
            String authority = this.activity.getString(R.string.freshchat_file_provider_authority);
            uri = FileProvider.getUriForFile(this.activity, authority, file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), this.fileName));
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        //执行意图进行安装
        this.activity.startActivity(install);
    }

    /**
     * Returns bytes downloaded over total size, so 512 of 2048 gives 0.25. It returns 0 while the
     * total is not yet known (zero or negative), and -1 when there is no cursor or no row for the
     * id.
     */
    private float getProgress() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        final Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int bytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR),
                            totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int bytes = cursor.getInt(bytesIndex),
                            total = cursor.getInt(totalIndex);
                    return total > 0 ? (float) bytes / (float) total : 0;
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Must be called before any download or progress call, since it supplies the activity and
     * DownloadManager those use; it also registers the completion receiver.
     */
    public void attachActivity(RevokeActivity activity) {
        this.activity = activity;
        this.downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        this.activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Unregisters the receiver but leaves the stored activity and manager in place.
     */
    public void detachActivity(RevokeActivity activity) {
        activity.unregisterReceiver(receiver);
    }
}
