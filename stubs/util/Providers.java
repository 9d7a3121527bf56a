// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package util;

import wire.Provider;

public class Providers {

    public static Provider memoize(Object supplier) {
        return null;
    }
}
