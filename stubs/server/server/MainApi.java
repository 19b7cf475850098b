// Stands in for the dealer's main server: catalogue content, login by phone and OTP with Bearer
// tokens, vehicles, bookings and booked time slots, push tokens and notifications. Paths are
// BASE + [1] + ..., form bodies; field names are string-table values ([n] and key(n) = entry n).
package server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Reply;
import server.BackendServer.Req;

import static server.BackendServer.log;
import static server.BackendServer.obj;

final class MainApi {
    static final ZoneId ZONE = ZoneId.of("Asia/Phnom_Penh");
    static final long OTP_MILLIS = 5 * 60_000L;
    static final long ACCESS_MILLIS = 60 * 60_000L;
    static final int STEP = 30;
    static final long HOLD_MILLIS = 15 * 60_000L;

    final BackendServer server;
    final Table table;

    // State, keyed by the local phone form 0xx...
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String[]> otps = new HashMap<>();          // phone -> {code, expiry}
    final Map<String, Object[]> accessTokens = new HashMap<>();  // token -> {phone, expiry}
    final Map<String, String> refreshTokens = new HashMap<>();   // token -> phone
    final Map<String, List<Map<String, Object>>> vehicles = new HashMap<>();
    final List<Map<String, Object>> bookings = new ArrayList<>();
    final List<Map<String, Object>> holds = new ArrayList<>();   // slots held between reserve and submit
    final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();      // device -> push token
    int chatClicks;
    int counter = 1000;

    MainApi(BackendServer server) {
        this.server = server;
        this.table = server.table;
        for (Map<String, Object> c : server.list("customers")) {
            users.put(BackendServer.localPhone((String) c.get(table.get(51))), new LinkedHashMap<>(c));
        }
    }

    private String key(int index) {
        return table.get(index);
    }

    static final class Unauthorized extends RuntimeException {
    }

    // The signed-in user's phone from "Bearer <access token>", or null with no token; a wrong or
    // expired token is refused with 401 so the app refreshes it.
    String tokenPhone(Req r) {
        String token = server.bearer(r);
        if (token == null || token.isEmpty()) {
            return null;
        }
        Object[] entry = accessTokens.get(token);
        if (entry == null || (Long) entry[1] < System.currentTimeMillis()) {
            throw new Unauthorized();
        }
        return (String) entry[0];
    }

    String requireUser(Req r) {
        String phone = tokenPhone(r);
        if (phone == null) {
            throw new Unauthorized();
        }
        return phone;
    }

    Reply handle(Req r) {
        try {
            return route(r);
        } catch (Unauthorized e) {
            return Reply.json(401, obj(key(72), 401));
        }
    }

    private Reply route(Req r) {
        String path = r.path;
        String customer = key(173) + "/";
        if (path.equals(key(5))) {
            return content(r);
        } else if (path.equals(customer + key(169))) {
            return requestOtp(r);
        } else if (path.equals(customer + key(174))) {
            return verifyOtp(r);
        } else if (path.equals(customer + key(181))) {
            Map<String, Object> u = users.get(requireUser(r));
            return Reply.json(200, obj(key(72), 200, key(12), obj(key(35), u.get(key(35)), key(7), u.get(key(7)), key(51), u.get(key(51)))));
        } else if (path.equals(key(65))) {
            return cancelBooking(r);
        } else if (path.equals(key(71))) {
            return Reply.json(200, server.list("mileage_options"));
        } else if (path.equals(key(83))) {
            return Reply.text(free(r.field(key(63)), r.field(key(68)), r.field(key(66)), minutes(r.field(key(89))), tokenPhone(r)) ? "1" : "0");
        } else if (path.equals(key(85))) {
            return submitBooking(r);
        } else if (path.equals(key(93))) {
            return Reply.json(200, obj(key(72), "1", key(12), server.list("plate_prefixes")));
        } else if (path.equals(key(96))) {
            return saveVehicle(r);
        } else if (path.equals(key(139))) {
            pushTokens.put(r.field(key(91)), r.field(key(90)));
            return Reply.json(200, obj(key(72), 200));
        } else if (path.equals(key(152) + "/" + key(153))) {
            if (!server.basicOk(r, 194, 195)) {
                tokenPhone(r);
            }
            chatClicks++;
            return Reply.json(200, obj(key(72), 200, key(12), obj("clicks", chatClicks)));
        } else if (path.equals(key(156) + "/" + key(167))) {
            if (!server.basicOk(r, 194, 195)) {
                return Reply.json(401, obj(key(72), 401));
            }
            // ActivityEntertainment lists the reply itself (ListLoadCallback kind 21).
            return Reply.json(200, server.list("entertainment_categories"));
        } else if (path.equals(key(156) + "/" + key(157))) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : server.list("entertainment_items")) {
                if (r.field(key(158)).equals(item.get(key(158)))) {
                    items.add(obj(key(7), item.get(key(7)), key(18), item.get(key(18)), key(160), item.get(key(160)), key(161), item.get(key(161))));
                }
            }
            return Reply.json(200, obj(key(72), 200, key(12), page(items, r.field(key(159)))));
        } else if (path.equals(key(156) + "/" + key(162))) {
            for (Map<String, Object> item : server.list("entertainment_items")) {
                if (r.field(key(163)).equals(item.get(key(7)))) {
                    return Reply.json(200, obj(key(72), 200, key(12), obj(key(18), item.get(key(18)), key(165), item.get(key(165)),
                            key(100), item.get(key(100)), key(164), item.get(key(164)))));
                }
            }
            return Reply.json(404, obj(key(72), 404));
        } else if (path.equals(key(178) + "/" + key(157))) {
            return Reply.json(200, obj(key(72), 200, key(12), page(server.list("games"), r.field(key(159)))));
        } else if (path.equals(key(182) + "/" + key(183))) {
            if (!server.basicOk(r, 194, 195)) {
                return Reply.json(401, obj(key(72), 401));
            }
            // The current ad is the first whose dates include today.
            String today = LocalDate.now(ZONE).toString();
            for (Map<String, Object> ad : server.list("ads")) {
                if (today.compareTo((String) ad.get("from")) >= 0 && today.compareTo((String) ad.get("until")) <= 0) {
                    Map<String, Object> out = new LinkedHashMap<>(ad);
                    out.remove("from");
                    out.remove("until");
                    return Reply.json(200, obj(key(72), 200, key(12), out));
                }
            }
            return Reply.json(200, obj(key(72), 404, key(12), obj()));
        }
        return Reply.json(404, obj(key(72), 404));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page) {
        int n = page.isEmpty() ? 1 : Integer.parseInt(page);
        int from = Math.min(all.size(), (n - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    // Token refresh: BASE + [136] + [137], form {[137]: refresh token}.
    Reply refresh(Req r) {
        String phone = refreshTokens.remove(r.field(key(137)));
        if (phone == null) {
            return Reply.json(401, obj(key(72), 401));
        }
        String[] pair = issueTokens(phone);
        return Reply.json(200, obj(key(135), pair[0], key(137), pair[1]));
    }

    private String[] issueTokens(String phone) {
        String access = BackendServer.randomToken();
        String refresh = BackendServer.randomToken();
        accessTokens.put(access, new Object[] {phone, System.currentTimeMillis() + ACCESS_MILLIS});
        refreshTokens.put(refresh, phone);
        return new String[] {access, refresh};
    }

    private Reply requestOtp(Req r) {
        if (!server.basicOk(r, 194, 195)) {
            return Reply.json(401, obj(key(72), 401));
        }
        String phone = BackendServer.localPhone(r.field(key(51)));
        if (!users.containsKey(phone)) {
            return Reply.json(200, obj(key(72), 404, key(180), "Unknown phone number"));
        }
        String code = String.format("%06d", BackendServer.RANDOM.nextInt(1_000_000));
        otps.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis() + OTP_MILLIS)});
        log("SMS to " + phone + ": your verification code is " + code);
        return Reply.json(200, obj(key(72), 200));
    }

    private Reply verifyOtp(Req r) {
        if (!server.basicOk(r, 194, 195)) {
            return Reply.json(401, obj(key(72), 401));
        }
        String phone = BackendServer.localPhone(r.field(key(51)));
        String[] otp = otps.get(phone);
        if (!users.containsKey(phone) || otp == null || !otp[0].equals(r.field(key(172)))
                || Long.parseLong(otp[1]) < System.currentTimeMillis()) {
            return Reply.json(200, obj(key(72), 400));
        }
        otps.remove(phone);
        if (!r.field(key(171)).isEmpty()) {
            users.get(phone).put(key(35), r.field(key(171)));
        }
        String[] pair = issueTokens(phone);
        return Reply.json(200, obj(key(72), 200, key(12), obj(key(175), pair[0], key(176), pair[1])));
    }

    // The generic content endpoint: the request kind follows the parameters present.
    @SuppressWarnings("unchecked")
    private Reply content(Req r) {
        String id = r.field(key(7));
        String lang = r.field(key(6)).isEmpty() ? "en" : r.field(key(6));
        if (id.equals(key(13))) {
            return localized(server.data.get("settings"), lang);
        } else if (id.equals(key(14))) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cat : server.list("product_categories")) {
                List<Object> products = new ArrayList<>();
                for (Map<String, Object> pr : (List<Map<String, Object>>) cat.get(key(17))) {
                    products.add(obj(key(9), pr.get(key(9)), key(18), pr.get(key(18)), key(7), pr.get(key(7))));
                }
                out.add(obj(key(15), cat.get(key(15)), key(16), cat.get(key(16)), key(17), products));
            }
            return localized(out, lang);
        } else if (id.startsWith(key(19))) {
            for (Map<String, Object> cat : server.list("product_categories")) {
                for (Map<String, Object> pr : (List<Map<String, Object>>) cat.get(key(17))) {
                    if (id.substring(key(19).length()).equals(pr.get(key(7)))) {
                        return localized(pr, lang);
                    }
                }
            }
            return Reply.json(404, obj(key(72), 404));
        } else if (id.equals(key(104))) {
            return localized(server.data.get("assistant"), lang);
        } else if (id.equals(key(101))) {
            return localized(server.data.get("user_guide"), lang);
        } else if (id.equals(key(33))) {
            return localized(server.data.get("service_menu"), lang);
        } else if (id.equals(key(34))) {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> group : server.list("tips")) {
                types.add(obj(key(35), group.get(key(15)), key(7), group.get(key(7))));
            }
            return localized(types, lang);
        } else if (id.startsWith(key(36))) {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> group : server.list("tips")) {
                if (id.equals(key(36)) || id.equals(key(36) + "_" + group.get(key(7)))) {
                    groups.add(group);
                }
            }
            return localized(groups, lang);
        } else if (id.equals(key(38))) {
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> m : server.list("models")) {
                List<Object> years = new ArrayList<>();
                for (Map<String, Object> y : (List<Map<String, Object>>) m.get(key(41))) {
                    years.add(obj(key(42), y.get(key(42)), key(47), y.get(key(47))));
                }
                models.add(obj(key(39), m.get(key(39)), key(46), m.get(key(46)), key(41), years));
            }
            return Reply.json(200, models);
        } else if (id.startsWith(key(43))) {
            // Filter suffix: "" all, "_<model id>" or "_<model id>_<year id>".
            String[] f = id.substring(key(43).length()).split("_");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : server.list("accessories")) {
                List<Object> fits = (List<Object>) a.get("fits");
                if (f.length < 2 || fits.contains(f[1]) || (f.length > 2 && fits.contains(f[1] + "_" + f[2]))) {
                    out.add(obj(key(44), a.get(key(44)), key(45), a.get(key(45)), key(9), a.get(key(9)), key(18), a.get(key(18))));
                }
            }
            return Reply.json(200, out);
        } else if (id.equals(key(60))) {
            return localized(server.data.get("issues"), lang);
        } else if (id.startsWith(key(55))) {
            String phone = ownPhone(r, id.substring(key(55).length()));
            List<Object> out = new ArrayList<>();
            String today = LocalDate.now(ZONE).toString();
            for (Map<String, Object> b : bookings) {
                if (phone.equals(b.get("owner")) && "1".equals(b.get(key(79))) && today.compareTo((String) b.get(key(61))) <= 0) {
                    out.add(record(b));
                }
            }
            return Reply.json(200, out);
        } else if (id.startsWith(key(69))) {
            return Reply.json(200, vehicles.getOrDefault(ownPhone(r, id.substring(key(69).length())), new ArrayList<>()));
        } else if (id.startsWith(key(114))) {
            String phone = ownPhone(r, id.substring(key(114).length()));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : bookings) {
                if (phone.equals(b.get("owner"))) {
                    out.add(0, record(b));
                }
            }
            return Reply.json(200, obj(key(115), out));
        } else if (id.equals(key(77))) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : server.list("branches")) {
                if (((Number) b.get("bays")).intValue() > 0) {
                    out.add(obj(key(7), b.get(key(7)), key(35), b.get(key(35))));
                }
            }
            return localized(out, lang);
        } else if (id.startsWith(key(78) + "_")) {
            return calendar(id.substring(key(78).length() + 1), minutes(r.field(key(89))));
        } else if (id.equals(key(117))) {
            return localized(server.data.get("social"), lang);
        } else if (id.equals(key(126))) {
            return localized(server.data.get("location_categories"), lang);
        } else if (id.equals(key(138))) {
            return localized(server.data.get("provinces"), lang);
        } else if (!id.isEmpty()) {
            return Reply.json(404, obj(key(72), 404));
        }
        if (r.form.containsKey(key(95))) {
            for (Map<String, Object> m : server.list("models")) {
                for (Map<String, Object> y : (List<Map<String, Object>>) m.get(key(41))) {
                    if (r.field(key(95)).equals(y.get(key(47)))) {
                        return Reply.json(200, obj(key(98), y.get(key(98)), key(9), y.get(key(9))));
                    }
                }
            }
            return Reply.json(404, obj(key(72), 404));
        } else if (r.field(key(48)).equals(key(49))) {
            return localized(server.data.get("promotions"), lang);
        } else if (r.form.containsKey(key(127))) {
            return nearby(r);
        } else if (r.form.containsKey(key(81))) {
            return r.field(key(79)).equals("1") ? reserve(r) : release(r);
        } else if (r.form.containsKey(key(99))) {
            return notifications(r);
        } else if (r.form.containsKey(key(67)) && r.form.containsKey(key(68))) {
            List<Object> out = new ArrayList<>();
            for (String time : fullTimes(r.field(key(67)), r.field(key(68)), null)) {
                out.add(obj(key(84), time));
            }
            return Reply.json(200, out);
        }
        return Reply.json(400, obj(key(72), 400));
    }

    // Texts given in the data file as {"en": ..., "km": ...} are answered in the asked language.
    @SuppressWarnings("unchecked")
    static Object pick(Object o, String lang) {
        if (o instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (m.size() == 2 && m.containsKey("en") && m.containsKey("km")) {
                return m.get(lang.startsWith("km") ? "km" : "en");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((key, v) -> out.put(key, pick(v, lang)));
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                out.add(pick(x, lang));
            }
            return out;
        }
        return o;
    }

    private static Reply localized(Object o, String lang) {
        return Reply.json(200, pick(o, lang));
    }

    // A user's own list: the phone in the content id must be the signed-in user's.
    private String ownPhone(Req r, String phoneInId) {
        String phone = requireUser(r);
        if (!phone.equals(BackendServer.localPhone(phoneInId))) {
            throw new Unauthorized();
        }
        return phone;
    }

    private Map<String, Object> record(Map<String, Object> b) {
        Map<String, Object> out = new LinkedHashMap<>(b);
        out.remove("owner");
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> branch(String id) {
        for (Map<String, Object> b : server.list("branches")) {
            if (id.equals(b.get(key(7)))) {
                return b;
            }
        }
        return null;
    }

    private Reply nearby(Req r) {
        double lat = Double.parseDouble(r.field(key(124)));
        double lng = Double.parseDouble(r.field(key(125)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : server.list("branches")) {
            if (!r.field(key(127)).equals(b.get(key(127)))) {
                continue;
            }
            double d = BackendServer.distanceKm(lat, lng, ((Number) b.get(key(124))).doubleValue(), ((Number) b.get(key(125))).doubleValue());
            out.add(obj(key(124), b.get(key(124)), key(125), b.get(key(125)), key(18), b.get(key(35)), key(129), b.get(key(129)),
                    key(51), b.get(key(51)), key(166), String.format("%.1f", d)));
        }
        out.sort((a, b) -> Double.compare(Double.parseDouble((String) a.get(key(166))), Double.parseDouble((String) b.get(key(166)))));
        return Reply.json(200, out);
    }

    private Reply notifications(Req r) {
        String phone = tokenPhone(r);
        List<Object> out = new ArrayList<>();
        if (phone != null && phone.equals(BackendServer.localPhone(r.field(key(51))))) {
            out.addAll(notifications.getOrDefault(phone, new ArrayList<>()));
        }
        out.addAll(server.list("broadcasts"));
        return localized(out, r.field(key(6)));
    }

    void notify(String phone, String title, String body) {
        notifications.computeIfAbsent(phone, p -> new ArrayList<>()).add(0, obj(key(18), title, key(100), body,
                key(68), LocalDate.now(ZONE).toString(), key(26), "0", key(7), ""));
    }

    // --- bookings and slots -------------------------------------------------------------

    static int minutes(String duration) {
        if (duration.isEmpty()) {
            return STEP;
        }
        int m = (int) Math.ceil(Double.parseDouble(duration));
        return m <= 0 ? STEP : m;
    }

    // Booked minutes per STEP-minute start time at one branch on one day (bookings and holds).
    private Map<String, Integer> occupancy(String branch, String date, String ignoreHoldOf) {
        Map<String, Integer> used = new HashMap<>();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> b : bookings) {
            if ("1".equals(b.get(key(79)))) {
                all.add(b);
            }
        }
        holds.removeIf(h -> (Long) h.get("until") < System.currentTimeMillis());
        for (Map<String, Object> h : holds) {
            if (!h.get("owner").equals(ignoreHoldOf)) {
                all.add(h);
            }
        }
        for (Map<String, Object> b : all) {
            if (branch.equals(b.get(key(67))) && date.equals(b.get(key(61)))) {
                LocalTime start = LocalTime.parse((String) b.get(key(62)));
                int dur = minutes(String.valueOf(b.get(key(89))));
                for (int m = 0; m < dur; m += STEP) {
                    used.merge(start.plusMinutes(m).toString(), 1, Integer::sum);
                }
            }
        }
        return used;
    }

    private int bays(String branch) {
        Map<String, Object> b = branch(branch);
        return b == null ? 0 : ((Number) b.get("bays")).intValue();
    }

    private List<String> fullTimes(String branch, String date, String ignoreHoldOf) {
        List<String> out = new ArrayList<>();
        occupancy(branch, date, ignoreHoldOf).forEach((time, n) -> {
            if (n >= bays(branch)) {
                out.add(time);
            }
        });
        out.sort(null);
        return out;
    }

    private boolean closed(String date) {
        LocalDate d = LocalDate.parse(date);
        return d.getDayOfWeek().getValue() == 7 || server.list("holidays").stream().anyMatch(h -> date.equals(h.get(key(68))));
    }

    // Whether a booking of dur minutes from time fits at the branch on the date.
    boolean free(String branch, String date, String time, int dur, String ignoreHoldOf) {
        if (branch(branch) == null || closed(date)) {
            return false;
        }
        LocalTime start = LocalTime.parse(time);
        if (LocalDate.parse(date).atTime(start).isBefore(java.time.LocalDateTime.now(ZONE))) {
            return false;
        }
        Map<String, Integer> used = occupancy(branch, date, ignoreHoldOf);
        for (int m = 0; m < dur; m += STEP) {
            if (used.getOrDefault(start.plusMinutes(m).toString(), 0) >= bays(branch)) {
                return false;
            }
        }
        return true;
    }

    // Days of the next two months that cannot be booked: "1" closed, "2" full.
    private Reply calendar(String branch, int dur) {
        List<Object> out = new ArrayList<>();
        LocalDate day = LocalDate.now(ZONE);
        for (int i = 0; i < 62; i++, day = day.plusDays(1)) {
            String date = day.toString();
            if (closed(date)) {
                if (day.getDayOfWeek().getValue() != 7) {
                    out.add(obj(key(68), date, key(79), "1"));
                }
                continue;
            }
            boolean any = false;
            for (LocalTime time = LocalTime.of(7, 0); time.isBefore(LocalTime.of(18, 0)) && !any; time = time.plusMinutes(STEP)) {
                any = free(branch, date, time.toString(), dur, null);
            }
            if (!any) {
                out.add(obj(key(68), date, key(79), "2"));
            }
        }
        return Reply.json(200, out);
    }

    private Reply reserve(Req r) {
        String phone = requireUser(r);
        String branch = r.field(key(67));
        String date = r.field(key(81));
        String time = r.field(key(82));
        int dur = minutes(r.field(key(89)));
        if (!free(branch, date, time, dur, phone)) {
            return Reply.text("1");
        }
        holds.removeIf(h -> phone.equals(h.get("owner")));
        holds.add(obj("owner", phone, key(67), branch, key(61), date, key(62), time, key(89), String.valueOf(dur),
                "until", System.currentTimeMillis() + HOLD_MILLIS));
        return Reply.text("0");
    }

    private Reply release(Req r) {
        String phone = requireUser(r);
        boolean removed = holds.removeIf(h -> phone.equals(h.get("owner")) && r.field(key(67)).equals(h.get(key(67)))
                && r.field(key(81)).equals(h.get(key(61))) && r.field(key(82)).equals(h.get(key(62))));
        return Reply.text(removed ? "0" : "1");
    }

    private Reply submitBooking(Req r) {
        String phone = requireUser(r);
        String branch = r.field(key(67));
        String date = r.field(key(61));
        String time = r.field(key(62));
        int dur = minutes(r.field(key(89)));
        if (!phone.equals(BackendServer.localPhone(r.field(key(51)))) || !free(branch, date, time, dur, phone)) {
            return Reply.text("0");
        }
        Map<String, Object> car = null;
        for (Map<String, Object> v : vehicles.getOrDefault(phone, new ArrayList<>())) {
            if (r.field(key(116)).equals(v.get(key(116)))) {
                car = v;
            }
        }
        if (car == null) {
            return Reply.text("0");
        }
        // Listed issues only, each ending in a comma, so the displays can append other_issue; the
        // free-text issue (id "0") comes again as other_issue.
        String[] names = r.field(key(87)).split(",");
        String[] ids = r.field(key(143)).split(",");
        StringBuilder issues = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (!names[i].isEmpty() && !(i < ids.length && ids[i].equals("0"))) {
                issues.append(names[i]).append(',');
            }
        }
        String end = r.field(key(145)).isEmpty() ? LocalTime.parse(time).plusMinutes(dur).toString() : r.field(key(145));
        String id = String.valueOf(++counter);
        Map<String, Object> b = obj("owner", phone, key(7), id, key(56), r.field(key(56)), key(57), car.get(key(57)), key(42), car.get(key(42)),
                key(58), r.field(key(58)), key(59), r.field(key(59)), key(60), issues.toString(), key(88), r.field(key(88)), key(86), r.field(key(86)),
                key(61), date, key(62), time, key(145), end, key(63), branch(branch).get(key(35)), key(64), "BK" + id,
                key(67), branch, key(116), r.field(key(116)), key(89), String.valueOf(dur), key(142), r.field(key(142)), key(70), r.field(key(70)),
                key(92), r.field(key(92)), key(143), r.field(key(143)), key(79), "1");
        bookings.add(b);
        holds.removeIf(h -> phone.equals(h.get("owner")));
        if (!r.field(key(91)).isEmpty()) {
            pushTokens.put(r.field(key(91)), r.field(key(90)));
        }
        notify(phone, "Booking BK" + id, "Your service is booked for " + date + " at " + time + ".");
        return Reply.text("1");
    }

    private Reply cancelBooking(Req r) {
        String phone = requireUser(r);
        for (Map<String, Object> b : bookings) {
            if (r.field(key(7)).equals(b.get(key(7))) && phone.equals(b.get("owner")) && "1".equals(b.get(key(79)))
                    && phone.equals(BackendServer.localPhone(r.field(key(51))))) {
                b.put(key(79), "0");
                notify(phone, "Booking " + b.get(key(64)), "Your booking for " + b.get(key(61)) + " was cancelled.");
                return Reply.text("1");
            }
        }
        return Reply.text("0");
    }

    // --- vehicles -----------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private Reply saveVehicle(Req r) {
        String phone = requireUser(r);
        Map<String, Object> user = users.get(phone);
        String owner = r.field(key(51));
        if (!owner.equals(user.get(key(7))) && !phone.equals(BackendServer.localPhone(owner))) {
            return Reply.text("0");
        }
        List<Map<String, Object>> mine = vehicles.computeIfAbsent(phone, p -> new ArrayList<>());
        String code = r.field(key(116));
        Map<String, Object> old = null;
        for (Map<String, Object> v : mine) {
            if (!code.isEmpty() && code.equals(v.get(key(116)))) {
                old = v;
            }
        }
        if (r.field(key(97)).equals("0")) {
            return Reply.text(old != null && mine.remove(old) ? "1" : "0");
        }
        // Model and year come as ids (or, from a record, as their labels).
        Map<String, Object> model = null;
        Map<String, Object> year = null;
        for (Map<String, Object> m : server.list("models")) {
            if (r.field(key(57)).equals(m.get(key(46))) || r.field(key(57)).equals(m.get(key(39)))) {
                model = m;
                for (Map<String, Object> y : (List<Map<String, Object>>) m.get(key(41))) {
                    if (r.field(key(42)).equals(y.get(key(47))) || r.field(key(42)).equals(y.get(key(42)))) {
                        year = y;
                    }
                }
            }
        }
        String plate = r.field(key(58));
        if (model == null || year == null || plate.isEmpty() || (!code.isEmpty() && old == null)) {
            return Reply.text("0");
        }
        for (List<Map<String, Object>> list : vehicles.values()) {
            for (Map<String, Object> v : list) {
                if (v != old && plate.equalsIgnoreCase((String) v.get(key(58)))) {
                    return Reply.text("0");
                }
            }
        }
        Map<String, Object> v = obj(key(7), r.field(key(70)).isEmpty() ? year.get(key(98)) : r.field(key(70)), key(57), model.get(key(39)),
                key(42), year.get(key(42)), key(58), plate, key(142), r.field(key(142)), key(116), code.isEmpty() ? "V" + (++counter) : code,
                key(46), model.get(key(46)), key(47), year.get(key(47)), key(9), year.get(key(9)));
        if (old != null) {
            mine.set(mine.indexOf(old), v);
        } else {
            mine.add(v);
        }
        return Reply.text("1");
    }
}
