/*
 * When playback finishes, casts the owner's g field to VideoView and starts it again. g must hold
 * a VideoView at that moment, or the cast throws ClassCastException.
 */
package app.bravotra.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.google.android.gms.common.internal.h;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final h owner;

    public VideoCompletionListener(h owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        // Restart playback so the video loops
        ((VideoView) owner.g).start();
    }
}
