package androidx.fragment.app;

// ビルド時に切り出された式: a*b*c/d + e (円弧の長さに直線部分を足す)
public class g_2 {
    public static double e(double a, double b, double c, double d, double e) {
        return a * b * c / d + e;
    }
}
