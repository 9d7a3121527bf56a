// Play services tasks の OnSuccessListener (Firebase Storage の実働の代わりが呼ぶ)。
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
