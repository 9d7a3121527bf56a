/*
 * Parcelable that sends another Parcelable's bytes through a pipe file descriptor instead of
 * inline. When no descriptor is set, writeToParcel marshals the wrapped object and hands the bytes
 * to a background task along with the pipe's write end. It then writes only the read end into the
 * destination parcel, where the receiving side's form holds that descriptor.
 */
package ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.IOException;

import ads.core.AdLog;
import app.api.CallbackTask;
import base.ParcelableBase;
import runtime.AdRuntime;
import serial.ParcelWriter;

public final class ParcelTeleporter extends ParcelableBase {
    public static final Parcelable.Creator<ParcelTeleporter> CREATOR = new ParcelTeleporterCreator();
    public ParcelFileDescriptor descriptor;
    public Parcelable parcelable;
    public boolean ownsData;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The descriptor is created on the first write and kept, so later writes send the same
        // read end without marshalling again.
        if (this.descriptor == null) {
            Parcel source = Parcel.obtain();
            byte[] content;
            try {
                this.parcelable.writeToParcel(source, 0);
                content = source.marshall();
            } finally {
                // The temporary parcel is recycled even if writeToParcel or marshall throws.
                source.recycle();
            }
            ParcelFileDescriptor readEnd = null;
            Closeable out = null;
            try {
                final ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                ParcelFileDescriptor write = pipe[1];
                out = new ParcelFileDescriptor.AutoCloseOutputStream(write);
                TaskExecutor executor = AdExecutors.background;
                // The task receives the output stream and the bytes. Running it on the background
                // executor keeps this call from blocking once the pipe's buffer fills before the
                // other end reads it.
                CallbackTask task = new CallbackTask(out, content, 4);
                ((WrappedTaskExecutor) executor).executor.execute(task);
                readEnd = pipe[0];
            } catch (IOException ioe) {
                AdLog.error("Error transporting the ad response", ioe);
                RuntimeInfo runtimeInfo = AdRuntime.instance.runtimeInfo;
                CrashReporter.forContext(runtimeInfo.context, runtimeInfo.versionInfo).report(ioe, "LargeParcelTeleporter.pipeData.2");
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ioeClose) {
                    }
                }
            }
            this.descriptor = readEnd;
        }
        // The start offset returned by beginObject must be passed to endObject to close the
        // object. The descriptor is written as field 2 inside it.
        int start = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeParcelable(dest, 2, this.descriptor, flags, false);
        ParcelWriter.endObject(dest, start);
    }

    /**
     * Receiving-side form: the descriptor is already known and no Parcelable is held.
     */
    public ParcelTeleporter(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
        this.parcelable = null;
        this.ownsData = true;
    }
}
