/*
 * Builds a fixed list of languages, reads the stored language code and marks the matching row in
 * the adapter before showing the list vertically. The adapter is given the same list, so a row
 * position is an index into it. Taps come back through onSelect. Save and Skip are handled by
 * listeners that receive this activity, and the public getters expose its state.
 */
package video.master.downloader.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.LanguageAdapter;
import app.core.Preferences;
import app.handlers.IntSelectionCallback;
import app.handlers.LanguageNextClickListener;
import app.handlers.LanguageSaveClickListener;
import app.handlers.LanguageSelectClickListener;
import video.master.downloader.R;
import video.master.downloader.model.LanguageModel;
import video.master.downloader.utlis.BaseActivity;

/**
 * Choose the app's language. A tapped row becomes the selected language; Save stores it (key
 * "language", which BaseActivity applies to every screen, now on return and on the next start),
 * Skip leaves it. Both open the intro on the first run, then close this screen.
 */
public final class LanguageActivity extends BaseActivity implements IntSelectionCallback {
    /** The code of the row the user picked; starts as the stored language. */
    public String selectedLanguage = "en";
    /**
     * Row order and codes. It is filled once in onCreate before the adapter gets it, so a position
     * reported by the adapter indexes straight into it.
     */
    private final ArrayList<LanguageModel> languages = new ArrayList<>();
    private LanguageAdapter languageAdapter;
    private RecyclerView recyclerView;
    /**
     * The picked row's model. It stays null until a stored code matches a row or a row is tapped.
     */
    private LanguageModel language;
    /**
     * Radio button of the last tapped row, or null when that row had no view on screen.
     */
    private CompoundButton selectionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Must run before the matching loop and the adapter, because both read the filled list.
        addLanguages();
        // Replaces the "en" default with the stored code before any row is matched against it.
        selectedLanguage = new Preferences(this).getLanguage();

        languageAdapter = new LanguageAdapter(this, languages, this);
        // There is no break, so each match overwrites the previous one and the last row wins if
        // codes repeat. A stored code that matches no row leaves the adapter's selection untouched
        // and language null. Example: a stored "fr" matches index 2, so selectedPosition becomes
        // 2.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getLanguageCode().equals(selectedLanguage)) {
                languageAdapter.selectedPosition = i;
                language = languages.get(i);
            }
        }
        recyclerView = findViewById(R.id.rvLanguage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(languageAdapter);
        findViewById(R.id.tvSave).setOnClickListener(new LanguageSaveClickListener(this));
        findViewById(R.id.tvSkip).setOnClickListener(new LanguageNextClickListener(this));
    }

    /** A row was tapped: it becomes the selected language. */
    @Override
    public void onSelect(int position) {
        language = languages.get(position);
        // Null when the row is not laid out, for example when it is scrolled off. The holder's
        // type is checked before the cast.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        selectionButton = holder instanceof LanguageAdapter.LanguageViewHolder
                ? ((LanguageAdapter.LanguageViewHolder) holder).radioButton : null;
        if (selectionButton != null) {
            // The row's radio button is on screen, so the selection goes through
            // LanguageSelectClickListener with that button.
            new LanguageSelectClickListener(this).onClick(selectionButton);
        } else {
            // There is no row view to pass, so only the code is recorded and no radio button is
            // touched here.
            selectedLanguage = language.getLanguageCode();
        }
    }

    public final CompoundButton getSelectionButton() {
        return selectionButton;
    }

    public final LanguageModel getLanguage() {
        return language;
    }

    public final LanguageAdapter getLanguageAdapter() {
        return languageAdapter;
    }

    /** Each name in its own language, with the code BaseActivity makes the locale from. */
    private void addLanguages() {
        languages.add(new LanguageModel("English", "en", false));
        languages.add(new LanguageModel("Española", "es", false));
        languages.add(new LanguageModel("Français", "fr", false));
        languages.add(new LanguageModel("Philipino", "fil", false));
        languages.add(new LanguageModel("Indonesian", "id", false));
        languages.add(new LanguageModel("German", "de", false));
        languages.add(new LanguageModel("Italiana", "it", false));
        languages.add(new LanguageModel("हिंदी", "hi", false));
        languages.add(new LanguageModel("ગુજરાતી", "gu", false));
        languages.add(new LanguageModel("日本語", "ja", false));
        languages.add(new LanguageModel("한국인", "ko", false));
        languages.add(new LanguageModel("中國人", "zh", false));
        languages.add(new LanguageModel("Русский", "ru", false));
        languages.add(new LanguageModel("عربي", "ar", false));
        languages.add(new LanguageModel("Português", "pt", false));
        languages.add(new LanguageModel("norsk", "no", false));
        languages.add(new LanguageModel("dansk", "da", false));
        languages.add(new LanguageModel("Suomalainen", "fi", false));
        languages.add(new LanguageModel("Ελληνικά", "el", false));
        languages.add(new LanguageModel("Türkçe", "tr", false));
        languages.add(new LanguageModel("Polski", "pl", false));
        languages.add(new LanguageModel("Čeština", "cs", false));
        languages.add(new LanguageModel("Magyar", "hu", false));
        languages.add(new LanguageModel("แบบไทย", "th", false));
        languages.add(new LanguageModel("Tiếng Việt", "vi", false));
        languages.add(new LanguageModel("עִבְרִית", "he", false));
    }
}
