/*
 * Computes one of two results on demand, chosen by kind. Kind 0 reads the given Uri through
 * TextFormatter.readUri. Any other kind loads the remote flags module into the shared flag value
 * source if it isn't initialized yet. It then reads the crash-reporting enabled flag, falling back
 * to the flag's default when loading failed, and if that flag is on it loads a crash reporter with
 * the holder's context. The call returns that reporter, or null when reporting is disabled or
 * loading fails.
 */
package ads.core;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Callable;

import ads.ContextHolder;
import ads.ThreadHandler;
import ads.runtime.ServiceRegistry;
import crashreport.CrashFlags;
import crashreport.CrashLoadException;
import crashreport.CrashReporter;
import crashreport.CrashReporterLoader;
import errors.ErrorRecorder;
import flags.FlagDefinition;
import flags.FlagProviderBinder;
import flags.FlagSet;
import flags.FlagState;
import flags.FlagValueSource;
import wrapper.ObjectBox;

public final class ModuleInitCallable implements Callable {
    public final int kind;
    public final Object payload;

    public ModuleInitCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) this.payload;
                ThreadHandler handler = TextFormatter.handler;
                TextFormatter formatter = ServiceRegistry.instance.textFormatter;
                return TextFormatter.readUri(uri);
            default:
                ContextHolder holder = (ContextHolder) this.payload;
                Context context = holder.context;
                FlagDefinition<Boolean> enabledFlag = CrashFlags.enabled;
                FlagState registryState;
                // FlagState.instance is fetched under the class lock each time, so every read sees
                // the current shared instance.
                synchronized (FlagState.class) {
                    registryState = FlagState.instance;
                }
                FlagSet registry = registryState.registry;
                FlagState sourceState;
                synchronized (FlagState.class) {
                    sourceState = FlagState.instance;
                }
                FlagValueSource source = sourceState.valueSource;
                // Load the remote flag provider once; failures leave the source uninitialized
                synchronized (source) {
                    // Only the first caller under the source's lock loads the module. Because a
                    // failure leaves initialized false, a later call tries the load again.
                    if (!source.initialized) {
                        try {
                            (source.provider = FlagProviderBinder.asInterface(DynamiteModule.load(context, DynamiteModule.d,
                                    "com.google.android.gms.flags")
                                    .instantiate("com.google.android.gms.flags.impl.FlagProviderImpl")))
                                    .init(new ObjectBox<>(context));
                            // Set only after init returns, so a provider whose init threw
                            // RemoteException stays assigned but is not marked ready.
                            source.initialized = true;
                        } catch (DynamiteModule.LoadingException | RemoteException e) {
                            Log.w("FlagValueProvider", "Failed to initialize flags module.", e);
                        }
                    }
                }
                FlagDefinition flag = CrashFlags.enabled;
                FlagState readState;
                synchronized (FlagState.class) {
                    readState = FlagState.instance;
                }
                FlagValueSource readSource = readState.valueSource;
                boolean sourceReady;
                synchronized (readSource) {
                    sourceReady = readSource.initialized;
                }
                // Without a ready source the flag's default decides, so after a failed module load
                // with a false default no reporter is loaded.
                Object value = sourceReady ? flag.read(readSource.provider) : flag.defaultValue;
                boolean enabled = (Boolean) value;
                CrashReporter reporter = null;
                if (enabled) {
                    try {
                        // The loader is given the holder's context before load is called on the
                        // same shared instance.
                        CrashReporterLoader.getInstance().context = holder.context;
                        reporter = CrashReporterLoader.getInstance().load();
                        String loaderName = String.valueOf(CrashReporterLoader.getInstance());
                        // An empty loader description logs only the prefix.
                        Log.i("FirebaseCrash", loaderName.length() != 0 ? "FirebaseCrash reporting loaded - ".concat(loaderName) : new String("FirebaseCrash reporting loaded - "));
                    } catch (CrashLoadException e) {
                        Log.e("FirebaseCrash", "Failed to load crash reporting", e);
                        // The load failure is logged and recorded but not rethrown, so the call
                        // returns null.
                        ErrorRecorder.record(holder.context, e);
                    }
                } else {
                    Log.w("FirebaseCrash", "Crash reporting is disabled");
                }
                return reporter;
        }
    }
}
