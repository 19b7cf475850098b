/*
 * Plain string holder for an entertainment item's id, title, file and image.
 */
package records;

public final class EntertainmentItem {

    public String id;
    public String title;
    public String fileName;
    public String image;
}
