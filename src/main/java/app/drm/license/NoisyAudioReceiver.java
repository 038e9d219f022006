/*
 * Turns the system's audio-becoming-noisy broadcast into a Listener callback run on the given
 * Handler's thread. setRegistered tracks registration itself, so repeated calls with the same
 * value do nothing, and the receiver is never registered twice or unregistered while absent.
 */
package app.drm.license;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

final class NoisyAudioReceiver {

    public interface Listener {

        void onBecomingNoisy();
    }

    private final Context context;
    private final NoisyReceiver receiver;

    private boolean registered;

    public NoisyAudioReceiver(Context context, Handler eventHandler, Listener listener) {
        // The application context keeps the receiver from holding on to a shorter-lived context.
        this.context = context.getApplicationContext();
        receiver = new NoisyReceiver(eventHandler, listener);
    }

    public void setRegistered(boolean register) {
        if (register && !registered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            registered = true;
        } else if (!register && registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        private final Handler handler;
        private final Listener listener;

        public NoisyReceiver(Handler handler, Listener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                handler.post(this);
            }
        }

        @Override
        public void run() {
            // A broadcast posted just before unregistering is dropped, because the flag is checked
            // when the Runnable runs.
            if (registered) {
                listener.onBecomingNoisy();
            }
        }
    }
}
