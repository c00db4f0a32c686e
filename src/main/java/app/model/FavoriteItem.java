/*
 * Holds a favorite's numeric id and status text so it can be passed between Android components as
 * a Parcelable. writeToParcel writes id, then status.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteItem implements Parcelable {
    public int id;
    public String status;

    public FavoriteItem() {
    }

    public FavoriteItem(int id, String status) {
        this.id = id;
        this.status = status;
    }

    /**
     * Fields must be read in the order writeToParcel writes them, or the values come back in the
     * wrong fields.
     */
    public FavoriteItem(Parcel in) {
        id = in.readInt();
        status = in.readString();
    }

    public static final Creator<FavoriteItem> CREATOR = new Creator<FavoriteItem>() {
        @Override
        public FavoriteItem createFromParcel(Parcel in) {
            return new FavoriteItem(in);
        }

        @Override
        public FavoriteItem[] newArray(int size) {
            return new FavoriteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(status);
    }
}
