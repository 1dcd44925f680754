package video.master.downloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.core.Preferences;
import databinding.ActivityCreatePinBinding;
import video.master.downloader.R;
import video.master.downloader.utlis.BaseActivity;

/**
 * First step of setting the private-folder PIN: a new 4-digit PIN is typed here and then confirmed
 * in ConfirmPinActivity, which stores it. Started without extras when no PIN exists yet, or with
 * type "modify" by PrivateFolderActivity after the current PIN was entered.
 */
public final class CreatePINActivity extends BaseActivity {

    public ActivityCreatePinBinding binding;

    /** "default", or "modify" when an existing PIN is being changed. */
    public String type = "default";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityCreatePinBinding.inflate(getLayoutInflater());
        prefs = new Preferences(this);
        setContentView(binding.getRoot());
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if ("modify".equals(type)) {
            binding.tvTitle.setText(getString(R.string.modify_pin));
            binding.tvPinTitle.setText(getString(R.string.private_new_pin_title));
        }
        binding.ivBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        binding.pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A complete PIN goes to the confirmation step.
                if (editable.length() == 4) {
                    startActivity(new Intent(CreatePINActivity.this, ConfirmPinActivity.class)
                            .putExtra("pin", editable.toString())
                            .putExtra("type", type));
                    finish();
                }
            }
        });
    }
}
