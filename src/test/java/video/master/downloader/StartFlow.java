package video.master.downloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.activity.SplashNewActivity;

/**
 * Runs the app from its launcher as a device would: time passes on the main thread as it passes
 * for the network, each activity the app starts is created, and the screens that wait for the user
 * get the tap that moves on (start, save language, next). Records each screen reached.
 */
public final class StartFlow {
    /** The screens reached, each with the words it shows. */
    public final List<String> screens = new ArrayList<>();
    public Activity current;
    private ActivityController<? extends Activity> controller;

    public static StartFlow launch() {
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        StartFlow flow = new StartFlow();
        flow.show(Robolectric.buildActivity(SplashNewActivity.class).setup());
        return flow;
    }

    /** Lets the app run until the main screen shows, at most the given time. */
    public MainActivity2 toMainScreen(Duration limit) {
        long waited = 0;
        long arrived = 0;
        while (!(current instanceof MainActivity2) && waited < limit.toMillis()) {
            step(50);
            waited += 50;
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                open(next);
                arrived = waited;
            } else if (waited - arrived > 2000) {
                // a screen that waits for the user gets the tap that moves on, once its ad has loaded
                tap("startButton", "tvSave", "nextButton");
                arrived = waited;
            }
        }
        step(500);
        return current instanceof MainActivity2 ? (MainActivity2) current : null;
    }

    /** Runs posted work for the given time, in step with the clock the network threads see. */
    public static void step(long millis) {
        for (long done = 0; done < millis; done += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> previous = controller;
        show(Robolectric.buildActivity(screen(intent), intent).setup());
        if (previous.get().isFinishing()) previous.pause().stop().destroy();
    }

    /** Creates the screen the app started last, as the system does; it must be one of this type. */
    public static <T extends Activity> T startedScreen(Class<T> type) {
        return started(type).get();
    }

    /** The controller of the screen the app started last, created as the system does; it must be one of this type. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertTrue(intent.toString(), intent.getComponent() != null && type.isAssignableFrom(screen(intent)));
        ActivityController<T> started = (ActivityController<T>) Robolectric.buildActivity(screen(intent), intent).setup();
        step(500);
        return started;
    }

    /** The class of the screen the intent opens. */
    private static Class<? extends Activity> screen(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(ActivityController<? extends Activity> next) {
        controller = next;
        current = next.get();
        step(100);
        screens.add(current.getClass().getSimpleName() + ": " + String.join(" | ", words(current.getWindow().getDecorView())));
    }

    private void tap(String... ids) {
        for (String id : ids) {
            int res = current.getResources().getIdentifier(id, "id", current.getPackageName());
            View view = res == 0 ? null : current.findViewById(res);
            if (view != null && view.isEnabled()) {
                view.performClick();
                return;
            }
        }
    }

    /** The texts a view tree shows, in order. */
    public static Set<String> words(View view) {
        Set<String> words = new LinkedHashSet<>();
        collect(view, words);
        return words;
    }

    private static void collect(View view, Set<String> words) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), words);
        }
    }

    /** The fragments an activity shows, with their words. */
    public static List<String> pages(FragmentActivity activity) {
        List<String> pages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            pages.add(fragment.getClass().getSimpleName() + (view == null ? "" : ": " + String.join(" | ", words(view))));
        }
        return pages;
    }
}
