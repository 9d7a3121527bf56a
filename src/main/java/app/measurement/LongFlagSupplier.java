package app.measurement;

import wire.LongFlagSource;

public final class LongFlagSupplier implements ValueSupplier {

    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object supply() {
        // Reading the field makes sure the Flags class is initialized.
        Flag<Long> flag = Flags.longFlag;
        // Read through the delegate on every call; nothing is cached here.
        return LongFlagSource.INSTANCE.delegate.get().getValue();
    }
}
