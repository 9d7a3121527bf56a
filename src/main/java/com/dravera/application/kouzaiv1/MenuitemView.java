/*
 * Draws one catalogue row's cross section into a fixed 480x330 bitmap and stretches it to the
 * view's size. categoryId, mode, selection and itemIndex must be set before the first draw,
 * because onDraw indexes selection with itemIndex. setDataInflaterStatus copies a saved row's
 * sizes into the shared AppState.
 */
package com.dravera.application.kouzaiv1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.section.AppState;
import app.section.ListItem;
import app.section.SectionView;
import app.section.Catalogue;

/**
 * 共有ダイアログ (MenuDialog) の断面図。MaterialView と同じ 480x330 の絵を SectionView で描き、ビューの大きさに伸ばす
 */
public class MenuitemView extends View {
    public AppState state = AppState.instance;
    public SectionView painter;
    public Catalogue catalogue;

    // カテゴリーのサイズ行
    public String[] selection;
    // カテゴリー (メニューID)・種別 (横シークバー)・サイズ行 (縦シークバー)
    public int categoryId, mode, itemIndex;

    public Bitmap content = Bitmap.createBitmap(480, 330, Bitmap.Config.RGB_565);

    public MenuitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        painter = new SectionView(context);
        catalogue = new Catalogue(context);
    }

    // 保存した行の寸法 (幅×長さ×数量 か 長さ×数量) を図の寸法にする。null なら入力中の寸法のまま
    public void setDataInflaterStatus(ListItem item) {
        if (item == null) {
            return;
        }
        // The bottom text splits on ×. Three parts mean width, length and quantity, so
        // "1000mm×2000mm×1枚" sets viewText1 to "1000mm" and viewText2 to "2000mm". Any other count
        // falls back to the vl_view_text1 string.
        String[] size = item.bottom.split("×");
        state.viewText1 = (size.length == 3) ? size[0] : getResources().getString(R.string.vl_view_text1);
        state.viewText2 = size[size.length - 2];
        state.viewText3 = size[size.length - 2];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Canvas bitmap = new Canvas(content);
        // The whole bitmap is repainted on each draw, orange when AppState.colorFlag is set and
        // white otherwise, so no earlier section shows through.
        bitmap.drawColor(state.colorFlag ? ContextCompat.getColor(getContext(), R.color.orange7) : Color.WHITE);
        painter.drawSection(bitmap, selection[itemIndex].split(","), categoryId, mode);
        canvas.drawBitmap(content, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
