// Play services tasks の OnFailureListener (Firebase Storage の実働の代わりが呼ぶ)。
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
