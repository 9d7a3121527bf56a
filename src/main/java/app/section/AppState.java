/*
 * Holds the whole app's screen state in one shared, mutable instance whose public fields other
 * classes read and write directly; nothing here checks or synchronizes them.
 */
package app.section;

/**
 * アプリ全体の画面状態（シングルトン）
 */
public class AppState {
    /**
     * Created when the class loads; every field starts at the Java default of 0, false or null.
     */
    public static final AppState instance = new AppState();

    // 選択中の材料: 種別（横シークバー）・カテゴリー（メニューID）・サイズ行（縦シークバー）
    public int mode;
    public int categoryId;
    public int itemIndex;

    // 計算結果表示済み（入力済）
    public boolean gridMode;
    // 編集モード
    public boolean editing;
    // 合計の表示単位 0:kg 1:m2 2:金額
    public int unitMode;
    // ダイアログ表示中（ボタン多重対策）
    public boolean dialogShown;

    // タブレット（ダイアログ高さ固定）
    public boolean tablet;
    // 画面サイズ
    public int screenWidth;
    public int screenHeight;
    public float scaledDensity;

    // 断面図に表示する寸法
    public String viewText1;
    public String viewText2;
    public String viewText3;
    // 断面図の背景色（オレンジ）
    public boolean colorFlag;

    public boolean needPaid;
}
