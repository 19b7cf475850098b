/*
 * Holds the session and the booking in progress as public mutable fields of one shared static
 * instance, which screens read and write directly.
 */
package app.state;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

// The booking in progress and the session values the screens share.
public class AppState {
    /**
     * Assigning a new AppState clears everything at once. The lists and issues start empty,
     * saturdayOff starts as an empty string, and every other field starts null.
     */
    public static AppState current = new AppState();

    // Session.
    public String token;
    public String pushToken;
    public String name;

    // Car.
    public String vehicleId;
    public String vehicleType;
    public String model;
    public String year;
    public String plate;
    public String id;
    public JSONArray companyList;

    // Service and issues.
    public String category;
    public String duration;
    public String issueName;
    public String otherIssue;
    public List<String> issueCodes = new ArrayList<>();
    public List<String> issueNames = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    public List<String> values = new ArrayList<>();
    public List<String> selectedItems = new ArrayList<>();
    public JSONArray issues = new JSONArray();
    public String mileage;
    public String mileageValue;

    // Branch, date and time.
    public String branchId;
    public String stationName;
    public String saturdayOff = "";
    public String date;
    public String time;
    public String endTime;
}
