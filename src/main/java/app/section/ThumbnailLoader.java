/*
 * Decodes the drawable resource named by an ImageView's Integer tag on a background thread and
 * reduces it to a 30 dp thumbnail. Back on the UI thread, it shows the result only if the view
 * still carries the same tag. execute must be given the ImageView first and a Context second.
 */
package app.section;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

public class ThumbnailLoader extends AsyncTask {
    public Context context;
    public ImageView imageView;
    public int imageTag;

    public ThumbnailLoader(){
    }

    public Object doInBackground(Object[] params) {
        this.imageView = (ImageView) params[0];
        this.context = (Context) params[1];
        this.imageTag = ((Integer) this.imageView.getTag()).intValue();
        Bitmap sourceBitmap = BitmapFactory.decodeResource(this.context.getResources(), this.imageTag);
        float targetWidth = dpToPx(30);
        float targetHeight = dpToPx(30);
        if (sourceBitmap == null) {
            return null;
        }
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // If either side reaches the target, the bitmap is scaled uniformly by the smaller ratio.
        // Example at density 3: 30 dp is 90 px, so a 120 x 60 bitmap scales by min(0.75, 1.5) =
        // 0.75 to 90 x 45, keeping its aspect ratio.
        if (width >= targetWidth || height >= targetHeight) {
            float min = Math.min(targetWidth / width, targetHeight / height);
            Matrix matrix = new Matrix();
            matrix.postScale(min, min);
            Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, false);
            sourceBitmap.recycle();
            return scaledBitmap;
        }
        // Smaller bitmaps are stretched to exactly the target square, ignoring their aspect ratio.
        return Bitmap.createScaledBitmap(sourceBitmap, (int) targetWidth, (int) targetHeight, false);
    }

    public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A tag mismatch means the view was rebound to another resource while decoding, so the
        // stale result is dropped. The view is hidden only when the tag still matches, that is,
        // when decoding produced nothing for its current resource.
        if (bitmap == null || this.imageView == null || this.imageView.getTag().equals(Integer.valueOf(this.imageTag)) == false) {
            if (this.imageView.getTag().equals(Integer.valueOf(this.imageTag))) {
                this.imageView.setVisibility(View.GONE);
            }
            return;
        }
        this.imageView.setVisibility(View.VISIBLE);
        this.imageView.setImageBitmap(bitmap);
    }

    public final int dpToPx(int dp) {
        // The pixel result is truncated toward zero by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }
}
