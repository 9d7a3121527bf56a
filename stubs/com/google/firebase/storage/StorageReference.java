// Firebase Storage の StorageReference の小さな実働の代わり: バケット内のパスを指す。
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/**
 * Unlike Firebase, child joins paths with a slash without trimming or collapsing slashes.
 */
public class StorageReference {

    public final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public FileDownloadTask getFile(Uri destinationUri) {
        return new FileDownloadTask(path, new File(destinationUri.getPath()));
    }
}
