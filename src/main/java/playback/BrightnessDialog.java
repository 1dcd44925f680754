/*
 * A DialogFragment whose onCreateDialog builds an AlertDialog around a SeekBar made in code.
 * Moving the bar writes screenBrightness into the host activity window's layout params. The
 * listener keeps the window captured when the dialog was created, and OK only closes the dialog,
 * so the chosen brightness stays in effect afterwards.
 */
package playback;

import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The player's "Brightness" dialog (icon bar, position 7): a slider over the player window's
 * brightness (1 to 255, starting from the current system value), applied while it moves. It
 * changes only this window, so it needs no settings permission.
 */
public class BrightnessDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Window window = requireActivity().getWindow();
        SeekBar seekBar = new SeekBar(requireContext());
        seekBar.setMax(255);
        // screenBrightness is a fraction from 0 to 1 when the window overrides it, and negative
        // when it follows the system. A negative value falls back to the system setting on the
        // same 0 to 255 scale, or 128 if that setting cannot be read. Example: 0.5 gives
        // round(127.5) = 128.
        float current = window.getAttributes().screenBrightness;
        seekBar.setProgress(current >= 0 ? Math.round(current * 255)
                : Settings.System.getInt(requireContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128));
        // 24 dp converted to pixels. At density 2 that is 48 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        seekBar.setPadding(padding, padding, padding, padding);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // setProgress above fires this listener with fromUser false, so only real drags
                // change the window.
                if (fromUser) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    // The floor of 1 keeps the value above 0. Progress 0 gives 1/255 ≈ 0.0039, and
                    // 255 gives 1.0.
                    params.screenBrightness = Math.max(1, progress) / 255f;
                    window.setAttributes(params);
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
                .setTitle("Brightness")
                .setView(seekBar)
                .setPositiveButton("OK", null)
                .create();
    }
}
