/*
 * Returns a times b times c, divided by d, plus e.
 */
package androidx.fragment.app;

// ビルド時に切り出された式: a*b*c/d + e (円弧の長さに直線部分を足す)
public class ArcFormula {
    public static double arcPlus(double a, double b, double c, double d, double e) {
        return a * b * c / d + e;
    }
}
