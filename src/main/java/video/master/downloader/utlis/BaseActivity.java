/*
 * Base activity that applies the language saved under "language" in the "video_downloader_pref"
 * preferences, with "en" as the default. attachBaseContext wraps each activity's context in that
 * locale. onStart records the locale in effect, and onRestart compares it with the saved value. If
 * they differ it recreates the activity, so the new language is applied through attachBaseContext
 * again.
 */
package video.master.downloader.utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.core.Preferences;

import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity {

    public Preferences prefs;
    public static final LocaleResolver localeHelper = new LocaleResolver();
    public Locale currentLocale;

    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        String language = base.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE).getString("language", "en");
        Locale locale = new Locale(language);
        // This changes the process-wide defaults, not only this activity's context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        // Layout direction follows the locale, so a right-to-left language mirrors the layout.
        configuration.setLayoutDirection(locale);
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    public void onStart() {
        super.onStart();
        this.prefs = new Preferences(this);

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // Recorded on every start so that onRestart, which runs before the next onStart, has a
        // value to compare against.
        currentLocale = configuration.locale;
    }

    public final void onRestart() {
        super.onRestart();
        Locale locale = localeHelper.resolveLocale(this);
        if (!Intrinsics.areEqual(locale, this.currentLocale)) {
            this.currentLocale = locale;
            // Recreation goes through attachBaseContext again, which picks up the newly saved
            // language.
            recreate();
        }
    }

    public void onResume() {
        super.onResume();

        // This is set on every resume of any subclass.
        AppConfigNew.adShown = true;
    }

    public final Preferences getPrefs() {
        Preferences pref = prefs;
        if (pref != null) {
            return pref;
        }
        // This throws when getPrefs is called before the first onStart has created prefs.
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }


    public  static final class LocaleResolver {
        public final Locale resolveLocale(Context context) {
            Intrinsics.checkNotNull(context);
            SharedPreferences prefs = context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE);
            String saved = prefs.getString("language", "en");
            String code = "en";
            if (!Intrinsics.areEqual(saved, "en")) {
                // Both branches return the saved code itself. For example, a saved "fr" gives
                // Locale("fr"), the same locale that attachBaseContext builds.
                code = Intrinsics.areEqual(saved, "hi") ? "hi" : saved;
            }
            return new Locale(code);
        }
    }
}
