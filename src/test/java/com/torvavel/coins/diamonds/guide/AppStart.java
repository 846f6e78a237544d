/*
 * Keeps its own back stack of Robolectric activity controllers. open pauses and stops the top
 * activity before building the next, and settle advances the main looper in 100 ms steps, turns
 * started intents into new screens and removes finished ones, resuming whichever becomes top. run
 * makes one pass: it starts the config server, launches and settles, then for each tap finds the
 * target in the top activity, acts on it and settles again, stopping the server in every case. The
 * output is the top screen's name, its visible texts with their ids and links, and any new toast.
 */
package com.torvavel.coins.diamonds.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here; not a test. Starts the stub config server,
 * launches the manifest's launcher and plays the taps of -Dtaps (a view's id name, "back", or
 * "listid:row"), following started and finished activities as Android does, and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The number of toasts already reported, so that settle prints only a new one.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        HttpServer server = ConfigServer.start(context.getString(R.string.config_url));
        try {
            open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            settle();
            // Taps are comma-separated, e.g. -Dtaps=btnStart,recyclerview:3,back. Empty entries
            // are skipped, and once every screen has closed the remaining taps are ignored.
            for (String tap : System.getProperty("taps", "").split(",")) {
                if (tap.isEmpty() || stack.isEmpty()) continue;
                System.out.println("> tap " + tap);
                String[] list = tap.split(":");
                // The id is looked up for every tap, but the "back" branch does not use the
                // resulting view.
                View view = top().findViewById(context.getResources().getIdentifier(list[0], "id", context.getPackageName()));
                // "back" goes through the activity's own onBackPressed, so overrides such as
                // MainActivity's exit prompt take effect.
                if (tap.equals("back")) {
                    top().onBackPressed();
                } else if (list.length == 2) {
                    ((RecyclerView) view).scrollToPosition(Integer.parseInt(list[1]));
                    // The row is scrolled into view and the looper run for 100 ms so that it gets
                    // laid out; findViewHolderForAdapterPosition only finds rows that are
                    // attached.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(list[1])).itemView.performClick();
                } else {
                    view.performClick();
                }
                settle();
            }
        } finally {
            server.stop(0);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        // The class comes from the intent's component, and setup takes the new activity through
        // creation up to resumed, with the intent as its own.
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
    }

    /** Runs the main thread as the clock goes, until nothing has changed for a second. */
    private void settle() throws Exception {
        // quiet counts the milliseconds without any change; a new activity or a change of top
        // resets it, so the loop ends only after 1000 quiet ms or when no activity is left.
        for (long quiet = 0; quiet < 1000 && !stack.isEmpty(); quiet += 100) {
            // The real sleep gives the HTTP request, answered on other threads, time to complete
            // while the looper's clock advances in step.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent intent; (intent = shadowOf(top()).getNextStartedActivity()) != null; quiet = 0) {
                // Intents without a component, such as a link's ACTION_VIEW, open no screen and
                // are only printed.
                if (intent.getComponent() != null) open(intent);
                else System.out.println("> started " + intent.getAction() + " " + intent.getData());
            }
            Activity before = top();
            // Finished activities are taken through pause, stop and destroy; the non-null check
            // only lets that chain serve as the predicate.
            stack.removeIf(controller -> controller.get().isFinishing() && controller.pause().stop().destroy() != null);
            if (!stack.isEmpty() && top() != before) {
                // A screen that becomes top again is restarted and resumed, as Android does when
                // it returns to a stopped activity.
                stack.get(stack.size() - 1).restart().resume();
                quiet = 0;
            }
        }
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView());
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view) {
        // isShown checks the view and all its ancestors, so a hidden subtree is skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id are printed without a name.
            String name = view.getId() == View.NO_ID ? "" : context.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + name + ((TextView) view).getText());
            for (URLSpan link : ((TextView) view).getUrls()) System.out.println("    link: " + link.getURL());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
