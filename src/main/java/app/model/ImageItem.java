/*
 * Holds an image's numeric id and image string so it can travel in a Parcel. FavoritesDatabase and
 * ImageModelListener both build these. The id is parsed from a database id or a child key.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    public int id;
    public String image;

    public ImageItem() {
    }

    public ImageItem(int id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    /**
     * Reads id then image, the same order writeToParcel writes them, which keeps the Parcel round
     * trip consistent.
     */
    public ImageItem(Parcel in) {
        id = in.readInt();
        image = in.readString();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
    }
}
