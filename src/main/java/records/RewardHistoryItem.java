/*
 * Plain string holder for a reward history entry's image, name, points and date.
 */
package records;

public final class RewardHistoryItem {

    public String image;
    public String name;
    public String points;
    public String date;
}
