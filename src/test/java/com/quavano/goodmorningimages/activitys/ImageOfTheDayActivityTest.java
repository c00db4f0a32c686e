/*
 * Robolectric tests for ImageOfTheDayActivity, which takes today's weekday image from "Images Day"
 * and keeps it in the DAILYIMAGES preferences under DAYNAME and DAYIMAGEURL. A stored matching day
 * reuses the stored URL, and a different day picks again. A day with no image disables the four
 * actions and shows a toast. Sharing, saving and favourites behave as on the full image screen,
 * and setUp reuses that test class's inline Glide and PNG bytes. The same DAILYIMAGES file also
 * holds the back counter under FULLCOUNT.
 */
package com.quavano.goodmorningimages.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;

import app.helper.FavoritesDatabase;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageOfTheDayActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences the screen writes its day state to, read back after each open.
     */
    private final SharedPreferences daily = app.getSharedPreferences("DAILYIMAGES", 0);
    /**
     * The current weekday name in the same "EEEE" pattern, used both as the JSON key and as the
     * expected DAYNAME.
     */
    private final String today = DateFormat.format("EEEE", Calendar.getInstance()).toString();
    private String image;

    @Before
    public void setUp() throws Exception {
        FullPageImageSlideActivityTest.inlineGlide();
        File file = new File(app.getCacheDir(), "today.png");
        Files.write(file.toPath(), FullPageImageSlideActivityTest.PNG);
        image = file.getPath();
        // Seeds a single image under today's name with IntersNo 2.
        database(today);
        AppHost.online(true);
    }

    private void database(String day) throws Exception {
        database(day, "2");
    }

    /**
     * The day is a parameter, so a test can seed a day that never matches today; intersNo lets a
     * test pass a value that is not a number.
     */
    private void database(String day, String intersNo) throws Exception {
        AppHost.database("""
                {"ADS": {"DailyBackImgInters": {"IntersNo": "%s", "InterONOFF": "ON", "InterAdID": "inter-daily"}},
                 "Images": {"Images Day": {"%s": [{"image": "%s"}]}}}
                """.formatted(intersNo, day, image));
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    private static ImageOfTheDayActivity open() {
        ImageOfTheDayActivity activity = Robolectric.buildActivity(ImageOfTheDayActivity.class).setup().get();
        AppHost.idle(1);
        return activity;
    }

    private static int icon(ImageOfTheDayActivity activity) {
        return shadowOf(activity.favoriteImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void picksTodaysImageAndKeepsItForTheDay() {
        ImageOfTheDayActivity activity = open();
        assertEquals(image, activity.imageUrl);
        // A first open stores both today's name and the chosen URL.
        assertEquals(today, daily.getString("DAYNAME", null));
        assertEquals(image, daily.getString("DAYIMAGEURL", null));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
        assertTrue(activity.shareLayout.isEnabled());
    }

    @Test
    public void sameDayKeepsTheStoredImageNewDayPicksAgainEmptyDayDisablesActions() throws Exception {
        // A stored matching day must win over the seeded image, so kept.png is shown and left
        // unchanged.
        daily.edit().putString("DAYNAME", today).putString("DAYIMAGEURL", "kept.png").commit();
        assertEquals("kept.png", open().imageUrl);
        assertEquals("kept.png", daily.getString("DAYIMAGEURL", null));

        // A different stored day must make the screen pick from the data again and overwrite both
        // keys.
        daily.edit().putString("DAYNAME", "Someday").commit();
        assertEquals(image, open().imageUrl);
        assertEquals(today, daily.getString("DAYNAME", null));
        assertEquals(image, daily.getString("DAYIMAGEURL", null));

        // With empty preferences and data only for "Someday", today has no image.
        daily.edit().clear().commit();
        database("Someday");
        ImageOfTheDayActivity activity = open();
        assertEquals("Today Image Not Available", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.shareLayout.isEnabled() || activity.downloadLayout.isEnabled()
                || activity.favoriteLayout.isEnabled() || activity.whatsappLayout.isEnabled());
        // Nothing is stored when no image is found; the default "" stands for an absent key.
        assertEquals("", daily.getString("DAYNAME", ""));
    }

    @Test
    public void favouriteAddsThenRemovesTheImage() {
        ImageOfTheDayActivity activity = open();
        FavoritesDatabase db = new FavoritesDatabase(activity);
        activity.favoriteLayout.performClick();
        assertEquals(image, db.getImageFavorites().get(0).image);
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(activity));
        // A second fresh activity must also start pink, so the state comes from the favourites
        // database.
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(open()));

        activity.favoriteLayout.performClick();
        assertEquals(0, db.getImageFavorites().size());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
    }

    @Test
    public void shareGoesThroughTheFileProviderAndSaveAsksForPermissionFirst() {
        ImageOfTheDayActivity activity = open();
        activity.shareLayout.performClick();
        AppHost.idle(1);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quavano.goodmorningimages.provider", stream.getAuthority());
        // The share file here is Good_Morning.png, without an index.
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Good_Morning.png").length() > 0);
        activity.whatsappLayout.performClick();
        AppHost.idle(1);
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name));
        activity.downloadLayout.performClick();
        AppHost.idle(1);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Before the grant, the click must save nothing.
        assertFalse(folder.exists() && folder.list().length > 0);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.downloadLayout.performClick();
        AppHost.idle(1);
        // After the grant, the second click must save a JPEG into the app_name folder.
        assertTrue(folder.list()[0].endsWith(".jpg"));
    }

    @Test
    public void aNonNumericIntersNoKeepsTheCountAndStillLoadsTheInterstitial() throws Exception {
        // Reseeds today's image with IntersNo "two"; the counter must stay 0 and the interstitial
        // must still be created.
        database(today, "two");
        ImageOfTheDayActivity activity = open();
        assertEquals(0, activity.numberShow);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void offlineDialogIsTheOneItsButtonClosesOnceOnline() {
        // Offline at open, the screen must show internetDialog as its latest dialog.
        AppHost.online(false);
        ImageOfTheDayActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(activity.internetDialog, dialog);
        // Back online, the settings button must close the dialog.
        AppHost.online(true);
        dialog.findViewById(R.id.btn_internet_setting).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void everyIntersNothBackShowsTheDailyInterstitialAndLeavesOnItsDismissal() {
        // The daily screen keeps its back counter in DAILYIMAGES, beside the day state.
        FullPageStatusActivityTest.assertBackCount(ImageOfTheDayActivityTest::open, "DAILYIMAGES", "FULLCOUNT");
    }
}
