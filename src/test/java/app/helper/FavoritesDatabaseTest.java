/*
 * Checks that FavoritesDatabase keeps images, statuses and gifs in three separate tables, lists
 * each one and removes rows only by exact value within its own table. The insert helper writes
 * straight into a table, which fills the status and gif tables without going through addFavorite.
 */
package app.helper;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import app.model.ImageItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets only the one named column and ignores the row id that insert returns, so a failed
     * insert shows up only in the assertions that follow.
     */
    private void insert(FavoritesDatabase db, String table, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        db.getWritableDatabase().insert(table, null, values);
    }

    @Test
    public void storesListsAndRemovesEachTableByExactValue() {
        FavoritesDatabase db = new FavoritesDatabase(context);
        db.addFavorite("a.jpg", context);
        db.addFavorite("b.jpg", context);
        // A second "a.jpg" becomes a third row rather than being rejected, which is why the image
        // list below has size 3.
        db.addFavorite("a.jpg", context);
        insert(db, "FAVORITE_LIST", "status", "Good morning");
        insert(db, "FAVORITE_LIST", "status", "Good morning!");
        insert(db, "FAVORITE_LIST_GIF", "image", "a.jpg");

        List<ImageItem> images = db.getImageFavorites();
        assertEquals(3, images.size());
        assertEquals("a.jpg", images.get(0).image);
        assertEquals("b.jpg", images.get(1).image);
        // The first two rows have consecutive ids, which fits insertion order: a.jpg was added
        // first, then b.jpg.
        assertEquals(images.get(0).id + 1, images.get(1).id);
        assertEquals("Good morning", db.getStatusFavorites().get(0).status);
        assertEquals("a.jpg", db.getGifFavorites().get(0).image);

        // Both "a.jpg" image rows go, leaving only b.jpg, while the gif row with the same name
        // stays.
        db.removeImageFavorite("a.jpg", context);
        assertEquals(1, db.getImageFavorites().size());
        assertEquals("b.jpg", db.getImageFavorites().get(0).image);
        assertEquals(1, db.getGifFavorites().size());

        // "Good morning!" survives the removal of "Good morning", so matching is exact and not by
        // prefix.
        db.removeStatusFavorite("Good morning", context);
        assertEquals(1, db.getStatusFavorites().size());
        assertEquals("Good morning!", db.getStatusFavorites().get(0).status);

        db.removeGifFavorite("a.jpg", context);
        assertEquals(0, db.getGifFavorites().size());
        assertEquals(1, db.getImageFavorites().size());
    }
}
