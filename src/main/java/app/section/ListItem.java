package app.section;

import android.graphics.Bitmap;
import android.view.animation.Animation;

/**
 * 集計シートの1行（S_listTable の列）
 */
public class ListItem {
    public String name;             // カテゴリー名
    public String number;           // S_No
    public String menuId;           // S_menuid
    public String top;              // S_Top サイズ
    public String bottom;           // S_Bottom 寸法 L×W×数量
    public String bottomView;       // S_Bottomview 寸法@単重
    public String at;               // S_At
    public String right;            // S_Right 重量
    public String subtotal;         // S_idSubtotal
    public Bitmap icon;
    public String bottomViewM2;     // S_BottomviewM2
    public String atM2;             // S_AtM2
    public String rightM2;          // S_RightM2 面積
    public String subtotalM2;       // S_idSubtotalM2
    public String quantity;         // S_quantity
    public String priceKg;          // S_pricekg
    public String priceUnit;        // S_priceunit
    public String rightPrice;       // S_Rightprice 金額
    public String subtotalPrice;    // S_idSubtotalPrice
    public int rightVisibility;     // 重量累計の表示
    public int rightM2Visibility;   // 面積累計の表示
    public int highlightColor;      // 行の背景色
    public Animation animation;
}
