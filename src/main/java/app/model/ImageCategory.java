/*
 * A simple title and subtitle pair; the empty constructor leaves both null.
 */
package app.model;

public class ImageCategory {
    public String title;
    public String subtitle;

    public ImageCategory() {
    }

    public ImageCategory(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
