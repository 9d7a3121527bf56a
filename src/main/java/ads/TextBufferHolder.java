/*
 * One class fills several callback roles, and each role casts the shared target field to the type
 * it expects. Those types are Resources for lazy drawables, a JS engine reference, an ad
 * container, a Context for loading hermetic flag overrides, an attachment, or a StringBuffer for
 * text editing. The constructor chooses what target holds, and a call meant for a different role
 * fails with ClassCastException. Only toString reads mode. loadOverrides parses an overrides file
 * under relaxed StrictMode into a map from package to flag values.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import ads.core.DebugLog;
import callbacks.EngineCallback;
import drawables.LazyDrawableResource;
import engine.ResourceHandle;
import hooks.StageHook;
import load.LoadOptions;
import phenotype.AbsentValue;
import phenotype.FlagStore;
import phenotype.HermeticOverrides;
import phenotype.OptionalValue;
import phenotype.OverridesLoader;
import phenotype.PlatformVersion;
import phenotype.PresentValue;
import pipeline.Pipeline;
import pipeline.PipelineFactory;
import stages.WrappedStage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class TextBufferHolder implements EngineCallback, ViewCallback, PipelineFactory, ResourceConverter, OverridesLoader {
    // Selects the role this instance plays; 6 marks a text buffer held in target.
    public final int mode;
    public Object target;

    public TextBufferHolder(Resources resources) {
        this.mode = 1;
        this.target = resources;
    }

    /**
     * The caller must pass a target whose type matches the methods that will be called on this
     * instance.
     */
    public TextBufferHolder(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Edits go to a new StringBuffer that starts with text, and mode 6 makes toString return its
     * current content.
     */
    public TextBufferHolder(String text) {
        this.mode = 6;
        this.target = new StringBuffer(text);
    }

    @Override
    public void onViewBound(View view) {
    }

    @Override
    public void rejectReference() {
        DebugLog.log("Rejecting reference for JS Engine.");
        ((JsEngineReference) this.target).reject();
    }

    /**
     * Each call builds new stage objects and passes them to the Pipeline in this fixed order.
     */
    public static final Pipeline createDefault() {
        return new Pipeline(new InputStage(), new ParseStage(), new WrappedStage(new BaseStage(), 7), new ConfiguredStage(1), new OutputStage(), new StageHook());
    }

    @Override
    public ResourceHandle wrapResources(ResourceHandle resource, LoadOptions options) {
        // Needs target to be Resources, which the Resources constructor sets; options is not used.
        return LazyDrawableResource.obtain((Resources) this.target, resource);
    }

    @Override
    public void dispatchDefault() {
        ((AdContainer) this.target).getDispatcher().dispatch(AdEvent.DEFAULT);
    }

    @Override
    public void releaseResources() {
        ((AdContainer) this.target).getPrimaryResource().release();
        ((AdContainer) this.target).getSecondaryResource().release();
    }

    // Hermetic flag overrides are only read on eng/userdebug builds signed with dev or test keys.
    @Override
    public Object loadOverrides() {
        File file;
        Context context = (Context) this.target;
        Object lock = FlagStore.lock;
        // On any other build type, or on builds without dev or test keys, this returns absent
        // without touching the disk.
        if (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug")) {
            if (Build.TAGS.contains("dev-keys") || Build.TAGS.contains("test-keys")) {
                // Moves to device-protected storage, which can be read before the user unlocks the
                // device.
                if (PlatformVersion.supportsDeviceProtectedStorage() && !context.isDeviceProtectedStorage()) {
                    context = context.createDeviceProtectedStorageContext();
                }
                // savedPolicy is captured before both disk reads and writes are allowed, and the
                // finally block restores it on every path, including thrown exceptions.
                StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
                OptionalValue overrides = AbsentValue.INSTANCE;
                try {
                    StrictMode.allowThreadDiskWrites();
                    OptionalValue overridesFile = AbsentValue.INSTANCE;
                    try {
                        // getDir can create the directory. A RuntimeException from it is logged
                        // and treated the same as a missing file.
                        file = new File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt");
                    } catch (RuntimeException e) {
                        Log.e("HermeticFileOverrides", "no data dir", e);
                        file = null;
                    }
                    if (file != null) {
                        if (file.exists()) {
                            overridesFile = new PresentValue<>(file);
                        }
                    }
                    // A missing file gives absent, not an empty overrides map.
                    if (overridesFile.isPresent()) {
                        File parsedFile = (File) overridesFile.get();
                        try {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(parsedFile)));
                            try {
                                HashMap<String, Map<String, String>> overridesByPackage = new HashMap<>();
                                // Caches decoded values by their encoded form.
                                HashMap<String, String> decodedValues = new HashMap<>();
                                while (true) {
                                    String line = bufferedReader.readLine();
                                    if (line != null) {
                                        // The limit of 3 keeps spaces inside the value. For
                                        // example, "com.app flag%20a some value" becomes package
                                        // "com.app", flag "flag a" and value "some value".
                                        String[] parts = line.split(" ", 3);
                                        if (parts.length != 3) {
                                            // Lines with fewer than three parts, blank lines
                                            // included, are logged and skipped.
                                            Log.e("HermeticFileOverrides", line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
                                        } else {
                                            String packageName = new String(parts[0]);
                                            String flagName = Uri.decode(new String(parts[1]));
                                            // Repeated encoded values reuse their earlier
                                            // decoding, looked up by the raw text.
                                            String value = decodedValues.get(parts[2]);
                                            if (value == null) {
                                                String encodedValue = new String(parts[2]);
                                                String decodedValue = Uri.decode(encodedValue);
                                                // A value is cached only if its decoded form is
                                                // under 1024 chars or decoding returned the very
                                                // same String object. A 2000-char decoded value is
                                                // decoded again each time it appears.
                                                if (decodedValue.length() < 1024 || decodedValue == encodedValue) {
                                                    decodedValues.put(encodedValue, decodedValue);
                                                }
                                                value = decodedValue;
                                            }
                                            if (!overridesByPackage.containsKey(packageName)) {
                                                overridesByPackage.put(packageName, new HashMap<>());
                                            }
                                            // A later line for the same package and flag replaces
                                            // the earlier value.
                                            overridesByPackage.get(packageName).put(flagName, value);
                                        }
                                    } else {
                                        Log.i("HermeticFileOverrides", "Parsed ".concat(String.valueOf(parsedFile.toString())));
                                        overrides = new PresentValue<>(new HermeticOverrides(overridesByPackage));
                                        break;
                                    }
                                }
                                bufferedReader.close();
                            } catch (Throwable throwable) {
                                try {
                                    bufferedReader.close();
                                } catch (Throwable closeFailure) {
                                }
                                throw throwable;
                            }
                        } catch (IOException ioException) {
                            // IOException from opening, reading or closing is rethrown unchecked,
                            // after the thread policy is restored.
                            throw new RuntimeException(ioException);
                        }
                    }
                    return overrides;
                } finally {
                    StrictMode.setThreadPolicy(savedPolicy);
                }
            }
            return AbsentValue.INSTANCE;
        }
        return AbsentValue.INSTANCE;
    }

    @Override
    public void attachTo(Object object) {
        // Needs target to be an Attachment and the argument to be an AttachTarget.
        Attachment attachment = (Attachment) this.target;
        ((AttachTarget) object).attach(attachment);
    }

    public char charAt(int index) {
        return ((StringBuffer) this.target).charAt(index);
    }

    public int length() {
        return ((StringBuffer) this.target).length();
    }

    /**
     * Returns the whole code point when index sits on either half of a valid surrogate pair, and
     * returns an unpaired surrogate unchanged. For "a😀", held as 'a', U+D83D, U+DE00, both index 1
     * and index 2 give 0x1F600.
     */
    public int codePointAt(int index) {
        StringBuffer stringBuffer = (StringBuffer) this.target;
        if (index < 0 || index >= stringBuffer.length()) {
            throw new StringIndexOutOfBoundsException(index);
        }
        int codePoint = stringBuffer.charAt(index);
        if (Character.isSurrogate((char) codePoint)) {
            // 56319 is the last high surrogate.
            if (codePoint <= 56319) {
                int next = index + 1;
                // A high surrogate in the last slot has no partner, so it is returned as is.
                if (stringBuffer.length() != next) {
                    char low = stringBuffer.charAt(next);
                    if (Character.isLowSurrogate(low)) {
                        codePoint = Character.toCodePoint((char) codePoint, low);
                    }
                }
            } else {
                int previous = index - 1;
                if (previous >= 0) {
                    char high = stringBuffer.charAt(previous);
                    if (Character.isHighSurrogate(high)) {
                        codePoint = Character.toCodePoint(high, (char) codePoint);
                    }
                }
            }
        }
        return codePoint;
    }

    public void moveRange(int start, int limit, int dest) {
        // An empty range inside the buffer returns with no change.
        if (start == limit && start >= 0 && start <= ((StringBuffer) this.target).length()) {
            return;
        }
        // The characters are copied out before the insert, so the insert reads the text as it was
        // before. If limit is less than start, the size is negative and this throws
        // NegativeArraySizeException.
        char[] chars = new char[limit - start];
        if (start != limit) {
            ((StringBuffer) this.target).getChars(start, limit, chars, 0);
        }
        ((StringBuffer) this.target).delete(dest, dest);
        ((StringBuffer) this.target).insert(dest, chars, 0, chars.length);
    }

    /**
     * StringBuffer.replace treats an end past the length as the length, and throws if start is
     * negative or larger than the length.
     */
    public void replaceRange(int start, int end, String text) {
        ((StringBuffer) this.target).replace(start, end, text);
    }

    @Override
    public String toString() {
        // Modes other than 6 return Object's default class-and-hash string.
        switch (this.mode) {
            case 6:
                return ((StringBuffer) this.target).toString();
            default:
                return super.toString();
        }
    }
}
