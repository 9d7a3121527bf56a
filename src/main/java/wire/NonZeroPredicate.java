/*
 * Shared stateless predicate that accepts an int when MergedHelpers.E maps it to a nonzero value.
 */
package wire;

import androidx.emoji2.text.MergedHelpers;

public final class NonZeroPredicate implements Predicate {
    public static final Predicate INSTANCE = new NonZeroPredicate();

    @Override
    public final boolean test(int val) {
        return MergedHelpers.E(val) != 0;
    }
}
