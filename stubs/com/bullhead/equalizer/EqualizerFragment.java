/*
 * Stand-in for the AndroidEqualizer library (com.bullhead.equalizer), which the registry does not serve: only the
 * members the app calls. A small working equalizer on android.media.audiofx.Equalizer for the player's audio session:
 * an on/off switch, the presets and one slider per band.
 */
package com.bullhead.equalizer;

import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class EqualizerFragment extends Fragment {
    /** The accent colour of the controls, set before the fragment is created. */
    public static int themeColor = 0xFF1565C0;

    private Equalizer equalizer;

    public EqualizerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int sessionId = getArguments() != null ? getArguments().getInt("audio_session_id") : 0;
        equalizer = new Equalizer(0, sessionId);
        equalizer.setEnabled(true);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xEEFFFFFF);
        Switch power = new Switch(requireContext());
        power.setText("Equalizer");
        power.setChecked(true);
        power.setOnCheckedChangeListener((button, on) -> equalizer.setEnabled(on));
        root.addView(power);

        List<String> presets = new ArrayList<>();
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) presets.add(equalizer.getPresetName(i));
        Spinner presetList = new Spinner(requireContext());
        presetList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, presets));
        root.addView(presetList);

        short[] range = equalizer.getBandLevelRange();
        List<SeekBar> bars = new ArrayList<>();
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(requireContext());
            label.setText((equalizer.getCenterFreq(band) / 1000) + " Hz");
            root.addView(label);
            SeekBar bar = new SeekBar(requireContext());
            bar.setMax(range[1] - range[0]);
            bar.setProgress(equalizer.getBandLevel(band) - range[0]);
            bar.setProgressTintList(ColorStateList.valueOf(themeColor));
            short thisBand = band;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) equalizer.setBandLevel(thisBand, (short) (progress + range[0]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bars.add(bar);
            root.addView(bar);
        }
        presetList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                equalizer.usePreset((short) position);
                for (short band = 0; band < bars.size(); band++) {
                    bars.get(band).setProgress(equalizer.getBandLevel(band) - range[0]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (equalizer != null) equalizer.release();
    }
}
