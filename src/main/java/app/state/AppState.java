package app.state;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

// The booking in progress and the session values the screens share.
public class AppState {
    public static AppState current = new AppState();

    // Session.
    public String token;
    public String pushToken;
    public String name;
    public String customerId;
    public String customerName;

    // Car.
    public String carId;
    public String vehicleId;
    public String vehicleType;
    public String modelId;
    public String model;
    public String yearId;
    public String year;
    public String plate;
    public String id;
    public String type;
    public JSONArray companyList;

    // Service and issues.
    public String serviceId;
    public String serviceType;
    public String category;
    public String repairFlag;
    public String duration;
    public String requestCode;
    public String issueIds;
    public String issueName;
    public String otherIssue;
    public List<String> issueCodes = new ArrayList<>();
    public List<String> issueNames = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    public List<String> values = new ArrayList<>();
    public List<String> selectedItems = new ArrayList<>();
    public JSONArray issuesJson;
    public JSONArray issues = new JSONArray();
    public String mileage;
    public String mileageText;
    public String mileageValue;
    public String mileageDay;
    public JSONArray oilList;

    // Branch, date and time.
    public String branchId;
    public String stationId;
    public String stationName;
    public String location;
    public String saturdayOff = "";
    public String orderDate;
    public String date;
    public String bookingDate;
    public String time;
    public String bookingTime;
    public String selectedTime;
    public String startTime;
    public String endTime;
    public String addDate;

    // The booking.
    public String bookingId;
    public String orderId;
    public String status;
    public String remark;
    public String remarks;
    public String loyaltyCode;
    public String loyaltyType;
}
