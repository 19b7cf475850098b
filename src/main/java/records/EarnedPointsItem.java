/*
 * Plain string holder for an earned-points entry's title, points, date and status.
 */
package records;

public final class EarnedPointsItem {

    public String title;
    public String points;
    public String date;
    public String status;
}
