/*
 * Handles looper messages by checking the API availability status and, for certain status codes,
 * posting an error notification through the ApiAvailability instance it was built with.
 */
package app.common;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import t4.MessageHandler;

public final class ApiAvailabilityHandler extends MessageHandler {
    public final Context appContext;
    public final ApiAvailability apiAvailability;

    public ApiAvailabilityHandler(ApiAvailability apiAvailability, Context appContext) {
      // Binds to the calling thread's looper, or to the main looper on a thread that has none.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
      this.apiAvailability = apiAvailability;
      // Keeps the application context in place of the context passed in.
      this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
      int what = msg.what;
      // Only message code 1 triggers a status check. Any other code is logged as a warning and
      // otherwise ignored.
      if (what != 1) {
        StringBuilder builder = new StringBuilder(50);
        builder.append("Don't know how to handle this message: ");
        builder.append(what);
        Log.w("GoogleApiAvailability", builder.toString());
      } else {
        int availability = apiAvailability.getAvailabilityStatus(appContext);
        // Only status codes 1, 2, 3 and 9 lead to a notification
        if (availability == 1 || availability == 2 || availability == 3 || availability == 9) {
          apiAvailability.showErrorNotification(appContext, availability, null,
              apiAvailability.getErrorResolution(appContext, availability, 0, "n"));
        }
      }
    }
  }
