/*
 * Robolectric tests for the app's screens, run against the config server or against configs built
 * from its JSON file. Most tests set AppTimeHandler's static config first, because every screen
 * reads it from there and it carries over from one test to the next. Screens are built directly
 * and checked through the next intent they started, rather than by running the screen that intent
 * names.
 */
package com.torvavel.coins.diamonds.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.torvavel.coins.diamonds.guide.Model.AppStructureBase;
import com.torvavel.coins.diamonds.guide.Tools.AppTimeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The stub server's config, with some keys set to other JSON values. */
    private static AppStructureBase config(String... keysAndValues) throws Exception {
        // The path is relative to the directory the tests run in; every call rereads the file, so
        // overrides from one call never reach the next.
        JsonObject json = JsonParser.parseString(Files.readString(Paths.get("stubs/config/app_structure.json"))).getAsJsonObject();
        // Keys and values come in pairs, and each value is parsed as JSON, so ("splash_ad", "0")
        // stores the number 0 and turns the promo off.
        for (int i = 0; i < keysAndValues.length; i += 2) json.add(keysAndValues[i], JsonParser.parseString(keysAndValues[i + 1]));
        return new Gson().fromJson(json, AppStructureBase.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity consumes the intent, so the next call returns the one after or
        // null; tests use this to check that nothing further was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Expects an explicit intent; an implicit one, such as a link's, has no component.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Activity open(Class<?> screen) {
        Activity activity = buildActivity(screen.asSubclass(Activity.class)).setup().get();
        // Runs whatever the screen posted during setup, such as the ad loaders' onAdLoaded
        // callbacks, before any checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the manifest's launcher, with or without the stub server, and names the screen it opens. */
    private String launch(boolean serverUp) throws Exception {
        // Cleared first so that a config left by an earlier launch or test cannot make this launch
        // look as if it had fetched one.
        AppTimeHandler.appStructureBase = null;
        HttpServer server = serverUp ? ConfigServer.start(context.getString(R.string.config_url)) : null;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class is taken from the manifest's launcher entry, so the test follows whichever
            // activity is declared there.
            Activity launcher = open(Class.forName(intent.getComponent().getClassName()));
            // Waits up to 100 rounds of 100 ms of real time, about 10 s, for the HTTP callback to
            // run showNextScreen and finish the launcher.
            for (int i = 0; i < 100 && !launcher.isFinishing(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Null if the launcher has not finished by the end of the wait.
            return next(launcher);
        } finally {
            if (server != null) server.stop(0);
        }
    }

    @Test
    public void launchFetchesTheConfigAndOpensConsentFirst() throws Exception {
        // No consent is stored yet, so consent comes first even though the config arrived.
        assertEquals(dappsTermsActivity.class.getName(), launch(true));
        assertEquals("Try Our Puzzle Game", AppTimeHandler.appStructureBase.getSplash_ad_title());
        assertEquals(4000, AppTimeHandler.appStructureBase.getSplash_ad_timer());
        // The config file holds 8 apps; the exit grid test relies on the same count.
        assertEquals(8, AppTimeHandler.appStructureBase.getMore_apps().size());

        // commit writes synchronously, so the next launch already sees the flag.
        context.getSharedPreferences("shareddiff", Context.MODE_PRIVATE).edit().putBoolean("app_conditions", true).commit();
        // Stored consent plus splash_ad 1 in the config file gives the promo.
        assertEquals(SplashAd.class.getName(), launch(true));
        // With the server down, onFailure leaves the config null, so consent opens again despite
        // the stored flag.
        assertEquals(dappsTermsActivity.class.getName(), launch(false));
        assertNull(AppTimeHandler.appStructureBase);
    }

    /**
     * Builds the consent screen with the given config overrides, taps accept, checks that consent
     * was saved and returns the screen that was started.
     */
    private static String accept(String... config) throws Exception {
        AppTimeHandler.appStructureBase = config(config);
        Activity terms = buildActivity(dappsTermsActivity.class).setup().get();
        terms.findViewById(R.id.btnAccept).performClick();
        assertTrue(terms.getSharedPreferences("shareddiff", Context.MODE_PRIVATE).getBoolean("app_conditions", false));
        return next(terms);
    }

    @Test
    public void consentShowsBothLinksAndAcceptOpensTheNextScreen() throws Exception {
        AppTimeHandler.appStructureBase = config();
        TextView terms = buildActivity(dappsTermsActivity.class).setup().get().findViewById(R.id.tv_terms_conds);
        // The privacy link comes first among the text's URL spans and the terms link second.
        assertEquals("https://example.com/privacy", terms.getUrls()[0].getURL());
        assertEquals("https://example.com/terms", terms.getUrls()[1].getURL());
        assertEquals(SplashAd.class.getName(), accept());
        // splash_ad 0 skips the promo and goes straight home.
        assertEquals(MainActivity.class.getName(), accept("splash_ad", "0"));
    }

    @Test
    public void consentWithoutConfigWarnsAndStays() {
        AppTimeHandler.appStructureBase = null;
        Activity terms = buildActivity(dappsTermsActivity.class).setup().get();
        // The warning toast is already shown during setup, before any tap.
        assertEquals(terms.getString(R.string.app_bug_txt), ShadowToast.getTextOfLatestToast());
        terms.findViewById(R.id.btnAccept).performClick();
        // Without a config, accept neither finishes the screen nor starts another.
        assertFalse(terms.isFinishing());
        assertNull(next(terms));
    }

    @Test
    public void promoShowsTheConfigAndMovesOnBySkipOrTimer() throws Exception {
        AppTimeHandler.appStructureBase = config();
        Activity promo = buildActivity(SplashAd.class).setup().get();
        assertEquals("Try Our Puzzle Game", text(promo, R.id.titile));
        assertEquals("A relaxing puzzle game, free to play.", text(promo, R.id.description));
        assertEquals("Install", text(promo, R.id.installbtn));
        promo.findViewById(R.id.installbtn).performClick();
        // Install opens the configured button link as a view intent; this call consumes that
        // intent, so the check after skip sees only MainActivity.
        assertEquals(Uri.parse("https://example.com/apps/puzzle"), shadowOf(promo).getNextStartedActivity().getData());
        promo.findViewById(R.id.skipbutton).performClick();
        assertEquals(MainActivity.class.getName(), next(promo));

        promo = buildActivity(SplashAd.class).setup().get();
        // With the config's 4000 ms timer, nothing has started at 3900 ms, MainActivity has
        // started by 4100 ms, and it is started only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(next(promo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next(promo));
        assertNull(next(promo));
    }

    @Test
    public void homeOpensTheGuideAndBackAsksToExit() {
        Activity home = buildActivity(MainActivity.class).setup().get();
        // onCreate stores the activity in the static localActivity, through which the exit screen
        // closes home.
        assertSame(home, MainActivity.localActivity);
        home.findViewById(R.id.btnStart).performClick();
        assertEquals(Start.class.getName(), next(home));
        home.onBackPressed();
        assertEquals(dappsExit.class.getName(), next(home));
    }

    @Test
    public void guideListsTheTitlesAndARowOpensItsTopic() {
        // Even without a config the guide lists its 10 titles, taken from Start's static arrays.
        AppTimeHandler.appStructureBase = null;
        Activity start = buildActivity(Start.class).setup().get();
        RecyclerView list = start.findViewById(R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The intent that Start sent is replayed into Caption, so its position extra of 3 selects
        // the title and body.
        Activity caption = buildActivity(Caption.class, shadowOf(start).getNextStartedActivity()).setup().get();
        assertEquals(Start.titles[3], text(caption, R.id.title));
        assertEquals(Start.bodies[3], text(caption, R.id.caption));
    }

    @Test
    public void exitGridShowsTheAppsAndATapOpensItsLink() throws Exception {
        AppTimeHandler.appStructureBase = config();
        Activity exit = buildActivity(dappsExit.class).setup().get();
        RecyclerView grid = exit.findViewById(R.id.recycleview22);
        assertEquals(8, grid.getAdapter().getItemCount());
        // Row 5 is the sixth app, which the config file names Guide App 6, with a link ending
        // /apps/6.
        View cell = grid.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Guide App 6", ((TextView) cell.findViewById(android.R.id.text1)).getText().toString());
        cell.performClick();
        Intent intent = shadowOf(exit).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/apps/6"), intent.getData());
        // BeanAdapter starts the link from a context that it stores, and the intent is checked for
        // the new-task flag it adds there.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without a config the grid has no cells rather than failing.
        AppTimeHandler.appStructureBase = null;
        grid = buildActivity(dappsExit.class).setup().get().findViewById(R.id.recycleview22);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void exitYesClosesHomeAndExitWhileNoClosesExitOnly() {
        // Home is built first so that localActivity points at it when the exit screen's yes button
        // is pressed.
        Activity home = buildActivity(MainActivity.class).setup().get();
        Activity exit = buildActivity(dappsExit.class).setup().get();
        // No finishes only the exit screen; yes also finishes home through localActivity.
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(home.isFinishing());
        exit = buildActivity(dappsExit.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(home.isFinishing());
    }

    /** On both ad screens: the slot that should show the ad, or both slots hidden when text is null. */
    private static void assertAds(AppStructureBase config, int slot, int textView, String text) {
        AppTimeHandler.appStructureBase = config;
        // Both screens read the same static config, so a single config drives the ad slots of
        // each.
        for (Class<?> screen : new Class<?>[]{Start.class, dappsExit.class}) {
            // open idles the looper, so the posted ad load has filled the slot before it is
            // checked.
            Activity activity = open(screen);
            if (text == null) {
                assertEquals(View.GONE, activity.findViewById(R.id.gooogleadViewNative).getVisibility());
                assertEquals(View.GONE, activity.findViewById(R.id.fbnative_ad_container).getVisibility());
            } else {
                assertEquals(View.VISIBLE, activity.findViewById(slot).getVisibility());
                assertEquals(text, text(activity, textView));
            }
        }
    }

    @Test
    public void adsFollowTheFlagsOfEachScreen() throws Exception {
        // With Google's flags on, the Google slot shows, and its headline carries the config's
        // native id.
        assertAds(config("native_google_on_option", "1", "native_google_on_home", "1"),
                R.id.gooogleadViewNative, R.id.ad_headline, "Ad google-native-1");
        // With Google off and Facebook on, the Facebook container shows, titled "Ad " plus
        // fb_native_id as NativeAdBase builds it.
        assertAds(config("native_google_on_option", "0", "native_google_on_home", "0", "native_fb_on_option", "1", "native_fb_on_home", "1"),
                R.id.fbnative_ad_container, R.id.native_ad_title, "Ad fb-native-1");
        // All flags off, and no config at all, both leave both ad slots GONE on each screen.
        assertAds(config("native_google_on_option", "0", "native_google_on_home", "0", "native_fb_on_option", "0", "native_fb_on_home", "0"),
                0, 0, null);
        assertAds(null, 0, 0, null);
    }
}
