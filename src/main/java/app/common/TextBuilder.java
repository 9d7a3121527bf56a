/*
 * Combines an event listener that logs string events, a component provider that builds a
 * ComponentInstance from resolved dependencies, and static helpers. The helpers append values to
 * StringBuilders or map small integer codes to fixed names.
 */
package app.common;

import android.content.Context;

import java.util.Set;

import f9.EventListener;
import app.section.SectionView;
import l4.Logger;
import w6.ComponentInstance;
import w6.Dependency;
import y5.ComponentProvider;
import y5.DependencyResolver;

/**
 * Event listener and component provider that also holds small string helpers.
 */
public final class TextBuilder implements EventListener, ComponentProvider {
    /**
     * The two instances hold no state, so they behave alike.
     */
    public static final TextBuilder INSTANCE = new TextBuilder();
    public static final TextBuilder ALT_INSTANCE = new TextBuilder();

    // EventListener
    @Override
    public void logEvent(Object s) {
        // The event must be a String or null. Any other type throws ClassCastException, and null
        // is logged as "Event Triggered: null".
        String message = "Event Triggered: " + (String) s;
        Logger.log(message);
    }

    // ComponentProvider
    @Override
    public Object createComponent(DependencyResolver dr) {
        // Collects the Context and all Dependency entries from the resolver and passes both to the
        // new component.
        Context context = dr.get(Context.class);
        Set dependencies = dr.getAll(Dependency.class);
        return new ComponentInstance(context, dependencies);
    }

    public static int stringLengthWithOffset(String s, int offset) {
        // String.valueOf turns null into the text "null", so a null string with offset 2 gives 4 +
        // 2 = 6.
        return String.valueOf(s).length() + offset;
    }

    public static StringBuilder buildDescription(int initialCapacity, String first, int second, String third, int fourth) {
        StringBuilder sb = new StringBuilder(initialCapacity);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb;
    }

    public static StringBuilder appendTextRecord(SectionView sv, String name, float x, float y, int alignment) {
        sv.drawAlignedText(name, x, y, alignment);
        // The returned builder is new and empty and holds nothing about the drawn text.
        return new StringBuilder();
    }

    public static void appendFields(StringBuilder sb, String name, long id, String record) {
        sb.append(name);
        sb.append(id);
        sb.append(record);
    }

    public static String gzipStateName(int state) {
        // Codes 1 to 10 map to names. Any other value returns the four-letter string "null", not a
        // null reference.
        return state == 1 ? "HEADER"
                : (state == 2 ? "HEADER_EXTRA_LEN"
                : (state == 3 ? "HEADER_EXTRA"
                : (state == 4 ? "HEADER_NAME"
                : (state == 5 ? "HEADER_COMMENT"
                : (state == 6 ? "HEADER_CRC"
                : (state == 7 ? "INITIALIZE_INFLATER"
                : (state == 8 ? "INFLATING"
                : (state == 9 ? "INFLATER_NEEDS_INPUT"
                : (state == 10 ? "TRAILER"
                : "null"
                )
                )
                )
                )
                )
                )
                )
                )
        );
    }

    public static String statusName(int status) {
        // Uses the same fallback as gzipStateName, with only codes 1 and 2 named.
        return status == 1 ? "OK"
                : (status == 2 ? "BAD_CONFIG"
                : "null"
        );
    }

    public static String actionName(int action) {
        return action == 1 ? "INITIALIZE"
                : (action == 2 ? "SWITCH_TO_SOURCE_SERVICE"
                : (action == 3 ? "DECODE_DATA"
                : "null"
                )
        );
    }

}
