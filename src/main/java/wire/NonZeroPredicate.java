package wire;

import androidx.emoji2.text.l_2;

public final class NonZeroPredicate implements Predicate {
    public static final Predicate INSTANCE = new NonZeroPredicate();

    @Override
    public final boolean test(int val) {
        return l_2.E(val) != 0;
    }
}
