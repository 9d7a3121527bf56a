package ads;

public final class StringCarrier implements WebViewAction, ListenerEvent {
    public final String text;

    @Override
    public void accept(Object obj) {
        String string = this.text;
        TextListener listener = (TextListener)obj;
        listener.onText(string);
    }

    @Override
    public void run(AdWebViewController controller) {
        controller.handleText(this.text);
    }

    public StringCarrier(String string) {
        this.text = string;
    }
}
