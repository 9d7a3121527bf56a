/*
 * Creates a message builder whose initial state is the default SettingsMessage instance.
 */
package ads;

public final class SettingsBuilder extends MessageBuilder<SettingsMessage, SettingsBuilder> {

    /**
     * The token is accepted but neither stored nor used, so both constructors give the same
     * starting state.
     */
    public SettingsBuilder(BuilderToken token) {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}
