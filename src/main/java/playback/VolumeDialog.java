/*
 * A DialogFragment building an AlertDialog whose SeekBar maps one step to one volume index of the
 * media stream. The range runs from 0 to the device's maximum, and the bar starts at the current
 * level. Drags set the stream volume at once. OK only closes the dialog, and the level stays.
 */
package playback;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The player's "Volume" dialog (icon bar, position 6): a slider over the media stream volume,
 * applied while it moves.
 */
public class VolumeDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        SeekBar seekBar = new SeekBar(requireContext());
        // The maximum is device-specific, so the bar's step count follows the hardware's volume
        // index range.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        seekBar.setPadding(padding, padding, padding, padding);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Flags 0 means no system volume UI is shown. The fromUser check stops the
                    // initial setProgress from writing the same level back.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setTitle("Volume")
                .setView(seekBar)
                .setPositiveButton("OK", null)
                .create();
    }
}
