/*
 * Robolectric tests for FullPageImageSlideActivity, opened at the second of two local PNG files,
 * so Glide decodes real bytes without a network. Glide runs every job inline through inlineGlide,
 * so after AppHost.idle the share file and the saved JPEG already exist on disk. Sharing writes a
 * PNG under the app's external pictures folder and passes it through the FileProvider authority.
 * Saving needs the write permission, and favourites and the icon follow the shown page. database
 * and inlineGlide are static so ImageOfTheDayActivityTest can reuse them.
 */
package com.quavano.goodmorningimages.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.helper.FavoritesDatabase;
import app.model.ImageItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullPageImageSlideActivityTest {

    /**
     * A small PNG written to cache files in setUp, so image paths point at decodable local files.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARGDiPwMAHfAD/aAzCYkAAAAASUVORK5CYII=");
    private final Application app = RuntimeEnvironment.getApplication();
    private final ArrayList<ImageItem> images = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Glide must be rebuilt with inline executors before the activity's first Glide call.
        inlineGlide();
        for (int i = 0; i < 2; i++) {
            // The files are named by index, img0.png and img1.png, and their paths become the
            // ImageItem image values.
            File file = new File(app.getCacheDir(), "img" + i + ".png");
            Files.write(file.toPath(), PNG);
            images.add(new ImageItem(i, file.getPath()));
        }
        // ADMB is the default ad type; the FB back test reseeds with database("FB").
        database("ADMB");
        AppHost.online(true);
    }

    /**
     * Only InterAdType varies, through formatted. The banner is on, so the banner container must
     * show.
     */
    static void database(String adType) throws Exception {
        AppHost.database("""
                {"ADS": {"FullBanner": {"BannerONOFF": "ON", "AdType": "ADMB", "BannerAM": "ban-full"},
                         "FullImgInters": {"IntersNo": "2", "InterONOFF": "ON", "InterAdType": "%s",
                                           "InterAM": "inter-full", "InterFB": "fb-full"}}}
                """.formatted(adType));
    }

    /**
     * Glide decodes on the calling thread, so its results wait only on the main looper; the
     * FileProvider forgets the roots (static) cached under an earlier test's storage folders.
     */
    static void inlineGlide() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map in FileProvider, so it is reached by reflection and
        // emptied in place.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // GlideExecutor has no public constructor that takes an ExecutorService, so reflection
        // builds one around the inline service below.
        Constructor<GlideExecutor> make = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        make.setAccessible(true);
        GlideExecutor inline = make.newInstance(new AbstractExecutorService() {
            // Runs each task at once on the caller, so no background thread is left to wait for.
            public void execute(Runnable task) { task.run(); }
            public void shutdown() { }
            public List<Runnable> shutdownNow() { return List.of(); }
            // Shutdown is a no-op and the service never reports itself shut down or terminated, so
            // Glide can keep using it across calls.
            public boolean isShutdown() { return false; }
            public boolean isTerminated() { return false; }
            public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
        });
        // The one inline executor serves the source, disk-cache and animation work alike.
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder()
                .setSourceExecutor(inline).setDiskCacheExecutor(inline).setAnimationExecutor(inline));
    }

    @After
    public void tearDown() {
        // Clears the Glide instance built by inlineGlide, so the next test's init starts fresh.
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    /** The intent ImageListAdapter sends for a tap on the second image. */
    private FullPageImageSlideActivity open() {
        Intent intent = new Intent(app, FullPageImageSlideActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("img_path", images.get(1).image);
        intent.putParcelableArrayListExtra("imageList", images);
        // setup() runs the whole lifecycle to a visible activity; idling once lets the inline
        // decodes post their results.
        FullPageImageSlideActivity activity = Robolectric.buildActivity(FullPageImageSlideActivity.class, intent).setup().get();
        AppHost.idle(1);
        return activity;
    }

    private static int icon(FullPageImageSlideActivity activity) {
        // Reads the drawable resource id through the shadow, so pink and border states compare as
        // resource ids.
        return shadowOf(activity.favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensAtTappedImageAndSharesItThroughTheFileProvider() throws Exception {
        FullPageImageSlideActivity activity = open();
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The banner is on in setUp's data, so the banner container must be shown.
        assertTrue(activity.findViewById(R.id.banner_container).isShown());

        activity.shareLayout.performClick();
        // Sharing first writes the image file; idling lets that finish before the started intent
        // is read.
        AppHost.idle(1);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // A null package means a generic share, while the whatsappLayout click below sets one.
        assertNull(send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quavano.goodmorningimages"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quavano.goodmorningimages.provider", stream.getAuthority());
        // The file is named after the shown index, 1, and must hold data.
        File shared = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Good_Morning_1.png");
        assertTrue(shared.length() > 0);

        activity.whatsappLayout.performClick();
        AppHost.idle(1);
        send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        // Both buttons must pass the same content Uri, so the same shared file serves each.
        assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadAsksForWritePermissionThenSavesAJpeg() {
        FullPageImageSlideActivity activity = open();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name));

        activity.downloadLayout.performClick();
        // Without the permission, the click only requests it; the folder must still be empty
        // afterwards.
        AppHost.idle(1);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(folder.exists() && folder.list().length > 0);

        // Once granted, the same click must save exactly one JPEG named Good_morning_…jpg into a
        // folder named after app_name.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.downloadLayout.performClick();
        AppHost.idle(1);
        String[] saved = folder.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].startsWith("Good_morning_") && saved[0].endsWith(".jpg"));
        assertTrue(new File(folder, saved[0]).length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Images Saved"));
    }

    @Test
    public void favouriteTogglesTheImageAndIconFollowsThePage() {
        FullPageImageSlideActivity activity = open();
        FavoritesDatabase db = new FavoritesDatabase(activity);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));

        activity.favoriteLayout.performClick();
        // The stored image value is the file path taken from the list item.
        assertEquals(images.get(1).image, db.getImageFavorites().get(0).image);
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(activity));
        activity.viewPager.setCurrentItem(0);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
        activity.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(activity));
        // A fresh activity on the same image must start pink, so the state comes from the
        // database.
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(open()));

        activity.favoriteLayout.performClick();
        assertEquals(0, db.getImageFavorites().size());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
    }

    @Test
    public void aNonNumericIntersNoKeepsTheCountAndStillLoadsTheInterstitial() throws Exception {
        // IntersNo "two" in place of a number; the counter must stay 0 and the AdMob interstitial
        // must still be created.
        AppHost.database(FullPageStatusActivityTest.NON_NUMERIC_INTERS);
        FullPageImageSlideActivity activity = open();
        assertEquals(0, activity.showCount);
        assertNotNull(activity.admobInterstitial);
    }

    @Test
    public void everyIntersNothBackShowsTheFacebookInterstitialAndLeavesOnItsDismissal() throws Exception {
        // Reseeds with the FB ad type before the helper opens the screen, so this back path runs
        // with the other ad type.
        database("FB");
        FullPageStatusActivityTest.assertBackCount(this::open, "ADSFULLCOUNT", "FULLCOUNT");
    }
}
