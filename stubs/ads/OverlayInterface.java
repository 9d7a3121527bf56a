// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.WrappedObject;

public interface OverlayInterface {

    void onActivityResult(int requestCode, int resultCode, Intent intent);
    void setAdWrapper(WrappedObject adWrapper);
    void getSavedState(Bundle bundle);
    void onBackPressed();
    void onCreate(Bundle bundle);
    void onPause();
    void onRestart();
    void onResume();
    void onStart();
    void onStop();
    boolean isFocused();
    void onUserLeaveHint();
    void onWindowFocus();
    void onDestroy();
}
