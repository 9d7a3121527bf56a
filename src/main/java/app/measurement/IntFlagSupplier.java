package app.measurement;

import wire.SingletonSupplier;

public final class IntFlagSupplier implements ValueSupplier {

    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object supply() {
        // Reading the field makes sure the Flags class is initialized.
        Flag<Long> flag = Flags.longFlag;
        // The long value is narrowed to int, so values outside the int range wrap.
        return (int) SingletonSupplier.INSTANCE.get().getLongValue();
    }
}
