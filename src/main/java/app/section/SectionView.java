package app.section;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dravera.application.kouzaiv1.R;
import java.util.Objects;

import text.TextFormatter;

// 断面情報のテキスト・グラフィックを表示するView
public class SectionView extends View {

    public Paint paint = new Paint();

    public int startY = 80;
    public int letterSize = 24;

    /** 表示モード */
    public AppState displayMode = AppState.DEFAULT;

    /** 表示値の計算を受け持つクラス */
    public ValueFormatter formatter = new ValueFormatter(getContext());

    public Resources res = getContext().getResources();

    public String[] labels;

    /** 断面データ情報：セクションタイプ */
    public int sectionType;
    /** 断面データ情報：バリエーション */
    public int variant;

    /** 断面全体背景 */
    public Bitmap background;
    /** 断面情報合成用画像1 */
    public Bitmap secondaryBitmap;
    /** 断面情報合成用画像2 */
    public Bitmap extraBitmap1;
    /** 断面情報合成用画像3 */
    public Bitmap extraBitmap2;

    public int textColor;
    public int viewWidth;

    public Canvas canvas;

    public void drawLayoutA2() {
        float x, y;
        String[] params;
        drawTitle();

        // 断面全体の背景
        canvas.drawBitmap(background, 0, 0, paint);
        paint.setColor(Color.BLACK);

        // 名称
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(33);
        x = 435;
        y = 210;
        drawTextWithBackground(canvas, labels[0], x, y, paint, textColor);

        // 寸法値（バリエーションごとにカンマ区切り）
        Objects.requireNonNull(formatter);
        String paramsString = (new String[]{"M16,16,27,17,32,4.5,25,30", "M20,20,32,21,40,4.5,30,35", "M22,22,36,23,44,6,35,40",
                "M24,24,41,25,48,6,40,45", "M27,27,46,28,56,6,45,50", "M30,30,50,31,60,8,50,55"})[variant];
        params = paramsString.split(",");
        paint.setTextAlign(Paint.Align.LEFT);
        x = 105;
        y = 100;
        drawTextWithBackground(canvas, params[3], x, y, paint, textColor);

        x = 115;
        y = 175;
        drawTextWithBackground(canvas, params[4], x, y, paint, textColor);

        paint.setTextAlign(Paint.Align.CENTER);
        x = 85;
        y = 205;
        drawTextWithBackground(canvas, params[2], x, y, paint, textColor);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        x = 335;
        y = 110;
        drawTextWithBackground(canvas, params[5], x, y, paint, textColor);
        y = 230;
        drawTextWithBackground(canvas, params[5], x, y, paint, textColor);
        y = 260;
        drawTextWithBackground(canvas, params[1], x, y, paint, textColor);

        y = 170;
        drawTextWithBackground(canvas, TextFormatter.concat(android.support.v4.media.b_2.d("+("), params[7], ")"), x + 20, y, paint, textColor);

        // 単位重量
        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);
        String kgmString = formatter.getUnitWeight(sectionType, labels, variant) + "kg/" + res.getString(R.string.vl_tanni2);
        x = viewWidth - 10;
        y = 316;
        canvas.drawText(kgmString, x, y, paint);
    }

    public void drawLayoutB2() {
        float x, y;
        String[] params;
        drawTitle();

        // 断面全体の背景
        canvas.drawBitmap(background, 0, 0, paint);
        paint.setColor(Color.BLACK);

        // 名称
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(33);
        x = 435;
        y = 190;
        drawTextWithBackground(canvas, labels[0], x, y, paint, textColor);

        // 寸法値（バリエーションごとにカンマ区切り）
        Objects.requireNonNull(formatter);
        String paramsString = (new String[]{"M16,16,27,17,32,4.5,25,30", "M20,20,32,21,40,4.5,30,35", "M22,22,36,23,44,6,35,40",
                "M24,24,41,25,48,6,40,45", "M27,27,46,28,56,6,45,50", "M30,30,50,31,60,8,50,55"})[variant];
        params = paramsString.split(",");
        paint.setTextAlign(Paint.Align.LEFT);
        x = 105;
        y = 100;
        drawTextWithBackground(canvas, params[3], x, y, paint, textColor);

        x = 115;
        y = 175;
        drawTextWithBackground(canvas, params[4], x, y, paint, textColor);

        paint.setTextAlign(Paint.Align.CENTER);
        x = 85;
        y = 205;
        drawTextWithBackground(canvas, params[2], x, y, paint, textColor);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        x = 335;
        y = 210;
        drawTextWithBackground(canvas, params[5], x, y, paint, textColor);
        y = 240;
        drawTextWithBackground(canvas, params[1], x, y, paint, textColor);

        y = 150;
        drawTextWithBackground(canvas, TextFormatter.concat(android.support.v4.media.b_2.d("+("), params[6], ")"), x + 20, y, paint, textColor);

        // 単位重量
        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);
        String kgmString = formatter.getUnitWeight(sectionType, labels, variant) + "kg/" + res.getString(R.string.vl_tanni2);
        x = viewWidth - 10;
        y = 316;
        canvas.drawText(kgmString, x, y, paint);
    }

    // 断面番号に応じて画像を読み込む（複数画像の断面はフィールドへ直接設定）
    public void loadImage(int sectionNum) {

        Bitmap bg = null;
        switch (sectionNum) {
            case 101:
                bg = BitmapFactory.decodeResource(res, R.drawable.img101);
                break;
            case 102:
                bg = BitmapFactory.decodeResource(res, R.drawable.img102);
                break;
            case 103:
                bg = BitmapFactory.decodeResource(res, R.drawable.img103);
                break;
            case 104:
                bg = BitmapFactory.decodeResource(res, R.drawable.img104);
                break;
            case 105:
                bg = BitmapFactory.decodeResource(res, R.drawable.img105);
                break;
            case 106:
                bg = BitmapFactory.decodeResource(res, R.drawable.img106);
                break;
            case 107:
                bg = BitmapFactory.decodeResource(res, R.drawable.img107);
                break;
            case 108:
                bg = BitmapFactory.decodeResource(res, R.drawable.img108);
                break;
            case 201:
                background = BitmapFactory.decodeResource(res, R.drawable.img201_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img201_02);
                return;
            case 202:
                bg = BitmapFactory.decodeResource(res, R.drawable.img202);
                break;
            case 203:
                bg = BitmapFactory.decodeResource(res, R.drawable.img203);
                break;
            case 204:
                bg = BitmapFactory.decodeResource(res, R.drawable.img204);
                break;
            case 205:
                bg = BitmapFactory.decodeResource(res, R.drawable.img205);
                break;
            case 206:
                bg = BitmapFactory.decodeResource(res, R.drawable.img206);
                break;
            case 207:
                bg = BitmapFactory.decodeResource(res, R.drawable.img207);
                break;
            case 208:
                bg = BitmapFactory.decodeResource(res, R.drawable.img208);
                break;
            case 209:
                bg = BitmapFactory.decodeResource(res, R.drawable.img209);
                break;
            case 210:
                bg = BitmapFactory.decodeResource(res, R.drawable.img210);
                break;
            case 211:
                bg = BitmapFactory.decodeResource(res, R.drawable.img211);
                break;
            case 212:
                bg = BitmapFactory.decodeResource(res, R.drawable.img212);
                break;
            case 213:
                bg = BitmapFactory.decodeResource(res, R.drawable.img213);
                break;
            case 214:
                bg = BitmapFactory.decodeResource(res, R.drawable.img214);
                break;
            case 301:
                background = BitmapFactory.decodeResource(res, R.drawable.img301_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img301_02);
                return;
            case 302:
                bg = BitmapFactory.decodeResource(res, R.drawable.img302);
                break;
            case 303:
                bg = BitmapFactory.decodeResource(res, R.drawable.img303);
                break;
            case 304:
                bg = BitmapFactory.decodeResource(res, R.drawable.img304);
                break;
            case 305:
                bg = BitmapFactory.decodeResource(res, R.drawable.img305);
                break;
            case 306:
                bg = BitmapFactory.decodeResource(res, R.drawable.img306);
                break;
            case 307:
                background = BitmapFactory.decodeResource(res, R.drawable.img307_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img307_02);
                return;
            case 308:
                background = BitmapFactory.decodeResource(res, R.drawable.img308_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img308_02);
                return;
            case 311:
                background = BitmapFactory.decodeResource(res, R.drawable.img311_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img311_02);
                extraBitmap1 = BitmapFactory.decodeResource(res, R.drawable.img311_03);
                extraBitmap2 = BitmapFactory.decodeResource(res, R.drawable.img311_04);
                return;
            case 401:
                bg = BitmapFactory.decodeResource(res, R.drawable.img401);
                break;
            case 402:
                bg = BitmapFactory.decodeResource(res, R.drawable.img402);
                break;
            case 403:
                bg = BitmapFactory.decodeResource(res, R.drawable.img403);
                break;
            case 404:
                bg = BitmapFactory.decodeResource(res, R.drawable.img404);
                break;
            case 405:
                bg = BitmapFactory.decodeResource(res, R.drawable.img405);
                break;
            case 406:
                bg = BitmapFactory.decodeResource(res, R.drawable.img406);
                break;
            case 407:
                bg = BitmapFactory.decodeResource(res, R.drawable.img407);
                break;
            case 408:
                bg = BitmapFactory.decodeResource(res, R.drawable.img408);
                break;
            case 409:
                background = BitmapFactory.decodeResource(res, R.drawable.img409_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img409_02);
                return;
            case 410:
                bg = BitmapFactory.decodeResource(res, R.drawable.img410);
                break;
            case 411:
                background = BitmapFactory.decodeResource(res, R.drawable.img411_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img411_02);
                return;
            case 412:
                background = BitmapFactory.decodeResource(res, R.drawable.img412_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img412_02);
                return;
            case 413:
                bg = BitmapFactory.decodeResource(res, R.drawable.img413);
                break;
            case 414:
                bg = BitmapFactory.decodeResource(res, R.drawable.img414);
                break;
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            case 509:
            case 510:
            case 511:
            case 512:
                bg = BitmapFactory.decodeResource(res, R.drawable.img501);
                break;
            case 601:
                bg = BitmapFactory.decodeResource(res, R.drawable.img601);
                break;
            case 602:
                bg = BitmapFactory.decodeResource(res, R.drawable.img602);
                break;
            case 603:
                bg = BitmapFactory.decodeResource(res, R.drawable.img603);
                break;
            case 604:
                bg = BitmapFactory.decodeResource(res, R.drawable.img604);
                break;
            case 605:
                bg = BitmapFactory.decodeResource(res, R.drawable.img605);
                break;
            case 606:
                bg = BitmapFactory.decodeResource(res, R.drawable.img606);
                break;
            case 607:
                bg = BitmapFactory.decodeResource(res, R.drawable.img607);
                break;
            case 608:
                bg = BitmapFactory.decodeResource(res, R.drawable.img608);
                break;
            case 609:
                bg = BitmapFactory.decodeResource(res, R.drawable.img609);
                break;
            case 701:
                bg = BitmapFactory.decodeResource(res, R.drawable.img701);
                break;
            case 702:
                bg = BitmapFactory.decodeResource(res, R.drawable.img702);
                break;
            case 703:
                background = BitmapFactory.decodeResource(res, R.drawable.img703_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img703_02);
                return;
            case 704:
                bg = BitmapFactory.decodeResource(res, R.drawable.img704);
                break;
            case 705:
                bg = BitmapFactory.decodeResource(res, R.drawable.img705);
                break;
            case 706:
                bg = BitmapFactory.decodeResource(res, R.drawable.img706);
                break;
            case 707:
                background = BitmapFactory.decodeResource(res, R.drawable.img707_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img707_02);
                return;
            case 708:
                bg = BitmapFactory.decodeResource(res, R.drawable.img708);
                break;
            case 709:
                bg = BitmapFactory.decodeResource(res, R.drawable.img709);
                break;
            case 801:
                background = BitmapFactory.decodeResource(res, R.drawable.img801_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img801_02);
                return;
            case 802:
                bg = BitmapFactory.decodeResource(res, R.drawable.img802);
                break;
            case 803:
                bg = BitmapFactory.decodeResource(res, R.drawable.img803);
                break;
            case 804:
                bg = BitmapFactory.decodeResource(res, R.drawable.img804);
                break;
            case 805:
                bg = BitmapFactory.decodeResource(res, R.drawable.img805);
                break;
            case 806:
                bg = BitmapFactory.decodeResource(res, R.drawable.img806);
                break;
            case 901:
                bg = BitmapFactory.decodeResource(res, R.drawable.img901);
                break;
            case 902:
                bg = BitmapFactory.decodeResource(res, R.drawable.img902);
                break;
            case 903:
                bg = BitmapFactory.decodeResource(res, R.drawable.img903);
                break;
            case 904:
                bg = BitmapFactory.decodeResource(res, R.drawable.img904);
                break;
            case 905:
                bg = BitmapFactory.decodeResource(res, R.drawable.img905);
                break;
            case 906:
                bg = BitmapFactory.decodeResource(res, R.drawable.img906);
                break;
            case 907:
                bg = BitmapFactory.decodeResource(res, R.drawable.img907);
                break;
            case 908:
                bg = BitmapFactory.decodeResource(res, R.drawable.img908);
                break;
            case 909:
                bg = BitmapFactory.decodeResource(res, R.drawable.img909);
                break;
            default:
                return;
        }
        setImageFile(bg);
    }

}
