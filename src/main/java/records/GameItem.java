/*
 * Plain string holder for a game's title, URL and thumbnail image.
 */
package records;

public final class GameItem {

    public String title;
    public String url;
    public String thumbnail;
}
