/*
 * Logs an audio sink error and, when the renderer's event dispatcher has a handler, posts a
 * callback task carrying the error to that handler.
 */
package ads;

import android.os.Handler;

import app.api.CallbackTask;
import media.EventDispatcher;

public final class AudioErrorReporter {
    public final AudioRenderer audioSink;

    public final void reportError(Exception error) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error);
        EventDispatcher eventDispatcher = this.audioSink.eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        // Without a handler the error is only logged and no callback is posted.
        if (handler != null) {
            handler.post(new CallbackTask(eventDispatcher, error, 8));
        }
    }

    public AudioErrorReporter(AudioRenderer audioSink) {
        this.audioSink = audioSink;
    }
}
