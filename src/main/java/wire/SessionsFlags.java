package wire;

public final class SessionsFlags
  implements SessionsFlagSource
{
    public static final FlagKey<Boolean> checkOnResetFlag;

    static {
        FlagFactory factory = new FlagFactory(Namespace.of("com.google.android.gms.measurement"));
        // Only this flag is stored and readable here. The other two are created but not kept.
        checkOnResetFlag = factory.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        factory.createFlag("measurement.client.sessions.check_on_startup", true);
        factory.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean checkOnResetAndEnable() {
        return checkOnResetFlag.get();
    }

    @Override
    public final boolean isEnabled() {
        // Always true, independent of any flag.
        return true;
    }
}
