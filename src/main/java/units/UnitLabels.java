package units;

/**
 * 通貨記号と単位ボタンの表示（設定 currencyvalue の値で引く）
 */
public class UnitLabels {
    // 0:円 1:ドル 2:ユーロ 3:ウォン（1と2は小数2桁）
    public static final String[] currencySymbols = {"¥", "$", "€", "₩"};
    // 合計の単位ボタン（金額表示のとき）
    public static final String[] currencyLabels = {"円", "$", "€", "₩"};
}
