/*
 * Keeps the activity on screen in the field current and offers reading, finding and tapping on its
 * view tree. Robolectric only records the activities the app starts, so the caller moves on with
 * next or nextStarted, which poll the recorded intents while running the main looper. Waits use
 * real time with 20 ms sleeps, so work on other threads can finish between looper runs. The static
 * helpers work on any view root; the instance ones read current, so launch or open must run first.
 */
package cn.miteren.kou.dai.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.miteren.kou.dai.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: opens the manifest's launcher activity,
 * then follows each activity the app starts, and reads or taps the texts on screen.
 */
public class Screens {

    /**
     * Set by each open; screen, texts, type, click and press read it, and it stays the last opened
     * activity even after that activity finishes.
     */
    public Activity current;

    /** The user's "allow" for the storage permissions that SplashActivity asks for. */
    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted at once, before any activity asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The device's primary shared storage, where the app keeps its database and downloads. */
    public static void mountStorage() {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Registers a mounted primary volume at the external storage directory, so storage lookups
        // find one.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
    }

    /** Opens the activity that the manifest names as MAIN/LAUNCHER. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to this app's package so that only its own launcher entry resolves.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when the manifest declares no launcher, and the next line
        // then throws.
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        // The explicit component is set because open loads the class by name from it.
        main.setClassName(app, info.activityInfo.name);
        return open(main);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        // Works only for explicit intents; an implicit one has no component and throws.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible.
        current = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs what those callbacks posted to the main looper before returning.
        idle();
        return current;
    }

    /** Opens this activity as its callers do, with these string extras (name, value, name, value...). */
    public Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in name and value pairs; an odd count makes the last name read past the
        // array and throw.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent);
    }

    /** Waits (real time, up to timeoutMs) for the app to start another activity, and opens it. */
    public Activity next(long timeoutMs) throws Exception {
        Intent started = nextStarted(timeoutMs);
        return started == null ? null : open(started);
    }

    /** Waits (real time, up to timeoutMs) for the intent of the next activity the app starts. */
    public static Intent nextStarted(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent started;
        // getNextStartedActivity removes the intent it returns, so each started activity is handed
        // out once, in the order it was started.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            // The sleep lets background threads, such as network calls, move on in real time
            // before the looper runs the results they posted.
            Thread.sleep(20);
            idle();
        }
        // Null when the deadline passed with nothing started.
        return started;
    }

    /** The class name of the next activity the app starts, waiting up to timeoutMs; null when none. */
    public static String startedClass(long timeoutMs) throws InterruptedException {
        Intent next = nextStarted(timeoutMs);
        // Takes the intent as nextStarted does, so next no longer finds it.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the main looper, waiting (real time, up to timeoutMs) until the condition holds. */
    public static boolean until(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Even with a zero timeout the condition is tested after one looper run; false comes only
        // once the deadline has passed with the condition still false.
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
            idle();
        }
        return true;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock on by ms, and so the layout passes due. */
    public static void frames(long ms) {
        // Unlike idle, this moves the looper's clock forward, so messages delayed up to ms run
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view tree of the current screen. */
    public View screen() {
        return current.getWindow().getDecorView();
    }

    /** The texts of the visible TextViews (buttons included) of the current screen. */
    public List<String> texts() {
        return texts(screen());
    }

    /** The texts of the visible TextViews under a view, in screen order; none under null. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            // Empty texts are left out; EditText and Button are TextViews, so their contents count
            // too.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            // Depth first, parent before children; an invisible or gone parent hides its whole
            // subtree.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Waits (real time, up to 5 s) until the current screen shows all these texts. */
    public boolean shows(String... texts) throws InterruptedException {
        // Equal arguments are not counted separately, so one text on screen satisfies two equal
        // arguments.
        return until(() -> texts().containsAll(Arrays.asList(texts)), 5000);
    }

    /** The text of the TextView with this id on the current screen. */
    public String text(int id) {
        return text(screen(), id);
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        // Throws if the id is absent or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the field with this id on the current screen. */
    public void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    /** Taps the view with this id on the current screen. */
    public void click(int id) {
        click(current.findViewById(id));
    }

    /** A tap; the looper then runs, which also lets ButterKnife take the next tap. */
    public static void click(View view) {
        // performClick calls the listener directly, without touch events.
        view.performClick();
        idle();
    }

    /** Taps the first visible view showing this text; false when there is none. */
    public boolean press(String text) {
        // Matches the whole text exactly and takes only the first match in depth-first order.
        View view = find(screen(), text);
        if (view == null) {
            return false;
        }
        click(view);
        return true;
    }

    /** Taps the nearest view that listens for taps around the first visible text (a list row, say); false when none. */
    public boolean pressRow(String text) {
        // Needed when the text sits in a child with no click listener of its own, such as the
        // label inside a row.
        View view = listening(find(screen(), text));
        if (view == null) {
            return false;
        }
        click(view);
        return true;
    }

    /** Taps the nearest view that listens for taps around the visible text under root. */
    public static void tap(View root, String text) {
        View view = listening(find(root, text));
        if (view == null) {
            // The message lists the texts visible under root, to show what was there instead.
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        click(view);
    }

    /** The view itself or its nearest parent that listens for taps; null when none. */
    private static View listening(View view) {
        // Walks up the parents until one has an OnClickListener; reaching a parent that is not a
        // View, such as the view root, ends with null.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The first visible view under root showing this text; null when none. */
    public static View find(View view, String text) {
        // root must not be null; hidden subtrees are not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the whole CharSequence, so styling spans in the
        // text do not matter.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list (its child) that shows this text. */
    public static View row(View list, String text) {
        // Only direct children count as rows; each row's whole subtree is searched, and the first
        // row holding the text wins.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The text of the last toast, plain or with the app's own toast layout; null when none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's own toast layout keeps its text in R.id.text; a plain toast, or one without
        // that view, falls back to ShadowToast's text.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The toast that the call brings (or "" after 3 s). */
    public static String toastOf(Runnable call) throws InterruptedException {
        // Counting toasts instead of reading the latest one tells a new toast from one shown
        // earlier with the same text.
        int before = ShadowToast.shownToastCount();
        call.run();
        // Waits up to 3 s of real time, running the looper, for the count to rise.
        return until(() -> ShadowToast.shownToastCount() > before, 3000) ? toast() : "";
    }

    /** Taps the view with this id on the current screen and returns the toast it brings (or "" after 3 s). */
    public String clickForToast(int id) throws InterruptedException {
        return toastOf(() -> click(id));
    }
}
