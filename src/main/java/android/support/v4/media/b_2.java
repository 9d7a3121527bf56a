package android.support.v4.media;

// ビルド時に切り出された文字列連結
public class b_2 {
    public static String c(String a, String b) {
        return a + b;
    }

    public static StringBuilder d(String s) {
        return new StringBuilder(s);
    }
}
