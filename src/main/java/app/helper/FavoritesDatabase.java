/*
 * Stores favorites in a local SQLite file with three tables that share one layout: an
 * autoincrement id, then one text column. FAVORITE_LIST keeps status text, and FAVORITE_LIST_IMAGE
 * and FAVORITE_LIST_GIF keep image strings. Only the image table has an insert method. Each table
 * has a delete-by-value method and a read-all method that maps rows into FavoriteItem or ImageItem
 * objects. No column is unique, so the same value can be stored more than once.
 */
package app.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import app.model.FavoriteItem;
import app.model.ImageItem;

import java.util.ArrayList;

public class FavoritesDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favorites.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which deletes every stored
     * favorite.
     */
    private static final int DATABASE_VERSION = 1;
    public static String TAG = FavoritesDatabase.class.getSimpleName();

    public FavoritesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.e(TAG, "Database Created");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet. IF NOT
        // EXISTS makes the extra call from onUpgrade harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS FAVORITE_LIST(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "status TEXT NOT NULL);");

        db.execSQL("CREATE TABLE IF NOT EXISTS FAVORITE_LIST_IMAGE(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "image TEXT NOT NULL);");

        db.execSQL("CREATE TABLE IF NOT EXISTS FAVORITE_LIST_GIF(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "image TEXT NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops and rebuilds the tables instead of migrating them, so all saved rows are
        // lost.
        db.execSQL("DROP TABLE IF EXISTS FAVORITE_LIST");
        db.execSQL("DROP TABLE IF EXISTS FAVORITE_LIST_IMAGE");
        db.execSQL("DROP TABLE IF EXISTS FAVORITE_LIST_GIF");
        onCreate(db);
    }

    /**
     * Writes to FAVORITE_LIST_IMAGE only and does not check for duplicates, so adding the same
     * image twice creates two rows with different ids. The toast shows even if insert fails,
     * because insert reports failure by returning -1 and throws nothing.
     */
    public void addFavorite(String image, Context context) {
        // Get the data repository in write mode
        SQLiteDatabase db = getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("image", image);

        // Insert the new row
        db.insert("FAVORITE_LIST_IMAGE", null, values);
        // A later getWritableDatabase or getReadableDatabase call reopens the connection closed
        // here.
        db.close();
        Toast.makeText(context, "Add to Favorite", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes every FAVORITE_LIST row whose status equals the argument exactly. The placeholder
     * binds the value, so quotes in it need no escaping.
     */
    public void removeStatusFavorite(String string, Context context) {
        // Define 'where' part of query.
        String selection = "status=?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {string};
        // Issue SQL statement.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("FAVORITE_LIST", selection, selectionArgs);
        Toast.makeText(context, "Remove to Favorite", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes all matching rows in FAVORITE_LIST_IMAGE, including duplicates. The toast shows even
     * when no row matched.
     */
    public void removeImageFavorite(String string, Context context) {
        // Define 'where' part of query.
        String selection = "image=?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {string};
        // Issue SQL statement.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("FAVORITE_LIST_IMAGE", selection, selectionArgs);
        Toast.makeText(context, "Remove to Favorite", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes every FAVORITE_LIST_GIF row with this exact image, duplicates included; the toast
     * shows even when nothing matched.
     */
    public void removeGifFavorite(String string, Context context) {
        String selection = "image=?";
        String[] selectionArgs = {string};
        SQLiteDatabase db = getWritableDatabase();
        db.delete("FAVORITE_LIST_GIF", selection, selectionArgs);
        Toast.makeText(context, "Remove to Favorite", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns all FAVORITE_LIST rows in the order SQLite gives them. An empty table yields an
     * empty list.
     */
    public ArrayList<FavoriteItem> getStatusFavorites() {
        SQLiteDatabase db = getReadableDatabase();

        ArrayList<FavoriteItem> arrayList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + "FAVORITE_LIST";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is id and column 1 is status, following the CREATE order. The id comes
                // back as text and is parsed, so "7" becomes 7.
                String id = cursor.getString(0);
                String status = cursor.getString(1);
                FavoriteItem item = new FavoriteItem(Integer.parseInt(id), status);
                arrayList.add(item);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return arrayList;
    }

    /**
     * Same row mapping as getStatusFavorites, applied to FAVORITE_LIST_IMAGE.
     */
    public ArrayList<ImageItem> getImageFavorites() {
        SQLiteDatabase db = getReadableDatabase();

        ArrayList<ImageItem> arrayList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + "FAVORITE_LIST_IMAGE";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String image = cursor.getString(1);
                ImageItem imageItem = new ImageItem(Integer.parseInt(id), image);
                arrayList.add(imageItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return arrayList;
    }

    /**
     * Reads FAVORITE_LIST_GIF the same way and returns rows as ImageItem objects. An empty table
     * gives an empty list.
     */
    public ArrayList<ImageItem> getGifFavorites() {
        SQLiteDatabase db = getReadableDatabase();

        ArrayList<ImageItem> arrayList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + "FAVORITE_LIST_GIF";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String image = cursor.getString(1);
                ImageItem imageItem = new ImageItem(Integer.parseInt(id), image);
                arrayList.add(imageItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

}
