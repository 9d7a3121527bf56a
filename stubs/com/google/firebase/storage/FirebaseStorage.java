// Firebase Storage の小さな実働の代わり: バケットはこのマシンのフォルダ
// (システムプロパティ firebase.storage.dir) で、ファイルはそこからコピーされる。
package com.google.firebase.storage;

/**
 * Unlike Firebase, getInstance needs no initialized default FirebaseApp.
 */
public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
