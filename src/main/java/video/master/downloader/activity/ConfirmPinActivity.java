/*
 * Confirms a new PIN: the text watcher waits until the field holds four characters and compares
 * them with the "pin" extra. On a mismatch it clears the field so the user can try again. On a
 * match it saves the PIN and the created flag, then either opens the private file list or just
 * returns, depending on "type".
 */
package video.master.downloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import app.core.Preferences;
import app.handlers.BackOrSettingsOrMoveToPrivateClickListener;
import databinding.ActivityCreatePinBinding;
import video.master.downloader.R;
import video.master.downloader.utlis.BaseActivity;

/**
 * Second step of setting the private-folder PIN: the PIN typed in CreatePINActivity (extra "pin")
 * must be typed again. A match stores it under "privateSecurePIN", the key PrivateFolderActivity
 * checks, and marks "isPINCreated"; a new PIN then opens the private folder, a modified one returns.
 */
public final class ConfirmPinActivity extends BaseActivity {

    public ActivityCreatePinBinding binding;

    /**
     * Stays "" without a "pin" extra, and then no four-character entry can ever match.
     */
    public String pin = "";

    /**
     * Only "modify" skips opening the file list after saving.
     */
    public String type = "default";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityCreatePinBinding.inflate(getLayoutInflater());
        prefs = new Preferences(this);
        setContentView(binding.getRoot());
        if (getIntent().hasExtra("pin")) {
            pin = getIntent().getStringExtra("pin");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        binding.tvTitle.setText(getString(R.string.private_confirm_pin));
        binding.tvPinTitle.setText(getString(R.string.private_confirm_pin_title));
        // Back uses the shared click handler with type 0.
        binding.ivBack.setOnClickListener(new BackOrSettingsOrMoveToPrivateClickListener(this, 0));
        binding.pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit calls this; "12" or a fifth character does nothing until the field
                // holds exactly four.
                if (editable.length() != 4) {
                    return;
                }
                if (!pin.equals(editable.toString())) {
                    Toast.makeText(ConfirmPinActivity.this, getString(R.string.private_pin_mismatch), Toast.LENGTH_SHORT).show();
                    // Clearing the field calls afterTextChanged again, with length 0, and that
                    // call returns at the length check.
                    binding.pinView.setText("");
                    return;
                }
                Preferences preferences = getPrefs();
                preferences.putString("privateSecurePIN", pin);
                preferences.putBoolean("isPINCreated", true);
                Toast.makeText(ConfirmPinActivity.this, getString(R.string.private_pin_saved), Toast.LENGTH_SHORT).show();
                // "default" and any type other than "modify" go on to PrivateFileListActivity.
                if (!"modify".equals(type)) {
                    startActivity(new Intent(ConfirmPinActivity.this, PrivateFileListActivity.class));
                }
                finish();
            }
        });
    }
}
