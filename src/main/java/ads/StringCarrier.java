/*
 * Carries one string and delivers it either to a TextListener as a listener event or to a web view
 * controller as an action.
 */
package ads;

public final class StringCarrier implements WebViewAction, ListenerEvent {
    public final String text;

    @Override
    public void accept(Object obj) {
        TextListener listener = (TextListener)obj;
        listener.onText(this.text);
    }

    @Override
    public void run(AdWebViewController controller) {
        controller.handleText(this.text);
    }

    public StringCarrier(String text) {
        this.text = text;
    }
}
