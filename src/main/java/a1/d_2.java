package a1;

// ビルド時に切り出された文字列連結
public class d_2 {
    public static String f(String a, String b, String c) {
        return a + b + c;
    }

    public static String g(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String h(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
