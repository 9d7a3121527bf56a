// Firebase Storage の FileDownloadTask の小さな実働の代わり: バケットのフォルダ
// (システムプロパティ firebase.storage.dir) から path のファイルを保存先へコピーする。
// ファイルがなければ失敗。リスナーには端末と同じく後からメインスレッドで知らせる。
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask {

    public static final String STORAGE_DIR = "firebase.storage.dir";

    public static class TaskSnapshot {
    }

    private Exception error;

    /**
     * Copies synchronously in the constructor, before any listener is added, unlike the real task,
     * which downloads in the background.
     */
    FileDownloadTask(String path, File destination) {
        try {
            String bucket = System.getProperty(STORAGE_DIR);
            if (bucket == null) {
                throw new FileNotFoundException(STORAGE_DIR + " is not set");
            }
            Files.copy(new File(bucket, path).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Failures arrive as a plain IOException rather than the StorageException the real
            // task reports.
            error = e;
        }
    }

    public FileDownloadTask addOnSuccessListener(final OnSuccessListener<? super TaskSnapshot> listener) {
        if (error == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(new TaskSnapshot());
                }
            });
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(final OnFailureListener listener) {
        if (error != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(error);
                }
            });
        }
        return this;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
