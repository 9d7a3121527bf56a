package helper;

// ビルド時に切り出された周長の式
public class FormulaUtil {
    // (a*b + c) / d : 円弧の分を足した周長 (m)
    public static String scaledSum(double a, double b, double c, double d) {
        return String.valueOf((a * b + c) / d);
    }
}
