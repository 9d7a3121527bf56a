// Stand-in for an R8-merged helper class of the bundled Google libraries; only what the fragments in ads/, ads/core/ and wire/ call.
package androidx.emoji2.text;

import java.util.List;

import ads.AdErrorInfo;
import wire.Operator;
import wire.Value;

public class MergedHelpers {

    public static AdErrorInfo newAdErrorInfo(int code, Object message, Object cause) {
        return null;
    }

    public static Operator operatorOf(String name) {
        return null;
    }

    public static void checkArgCount(String name, int count, List list) {
    }

    public static int toInt32(double value) {
        return 0;
    }

    public static long toUint32(double value) {
        return 0;
    }

    public static int E(int value) {
        return 0;
    }

    public static Value toValue(Object value) {
        return null;
    }
}
