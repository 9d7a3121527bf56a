// Stand-in for an R8-merged helper class of the bundled Google libraries; only what the fragments in ads/, ads/core/ and wire/ call.
package androidx.emoji2.text;

import java.util.List;

import ads.AdErrorInfo;
import wire.Operator;
import wire.Value;

public class l_2 {

    public static AdErrorInfo V(int code, Object message, Object cause) {
        return null;
    }

    public static Operator X(String name) {
        return null;
    }

    public static void b0(String name, int count, List list) {
    }

    public static int F(double value) {
        return 0;
    }

    public static long T(double value) {
        return 0;
    }

    public static int E(int value) {
        return 0;
    }

    public static Value L(Object value) {
        return null;
    }
}
