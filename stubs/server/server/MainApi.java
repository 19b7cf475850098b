// Stands in for the dealer's main server: catalogue content, login by phone and OTP with Bearer
// tokens, vehicles, bookings and booked time slots, push tokens and notifications. Paths are
// BASE + [1] + ..., form bodies; field names are string-table values (t.get(n) = entry n).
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

    final BackendServer s;
    final Table t;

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

    MainApi(BackendServer s) {
        this.s = s;
        this.t = s.t;
        for (Map<String, Object> c : s.list("customers")) {
            users.put(BackendServer.localPhone((String) c.get(t.get(51))), new LinkedHashMap<>(c));
        }
    }

    private String k(int i) {
        return t.get(i);
    }

    static final class Unauthorized extends RuntimeException {
    }

    // The signed-in user's phone from "Bearer <access token>", or null with no token; a wrong or
    // expired token is refused with 401 so the app refreshes it.
    String tokenPhone(Req r) {
        String token = s.bearer(r);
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
            return Reply.json(401, obj(k(72), 401));
        }
    }

    private Reply route(Req r) {
        String p = r.path;
        String customer = k(173) + "/";
        if (p.equals(k(5))) {
            return content(r);
        } else if (p.equals(customer + k(169))) {
            return requestOtp(r);
        } else if (p.equals(customer + k(174))) {
            return verifyOtp(r);
        } else if (p.equals(customer + k(181))) {
            Map<String, Object> u = users.get(requireUser(r));
            return Reply.json(200, obj(k(72), 200, k(12), obj(k(35), u.get(k(35)), k(7), u.get(k(7)), k(51), u.get(k(51)))));
        } else if (p.equals(k(65))) {
            return cancelBooking(r);
        } else if (p.equals(k(71))) {
            return Reply.json(200, s.list("mileage_options"));
        } else if (p.equals(k(83))) {
            return Reply.text(free(r.f(k(63)), r.f(k(68)), r.f(k(66)), minutes(r.f(k(89))), tokenPhone(r)) ? "1" : "0");
        } else if (p.equals(k(85))) {
            return submitBooking(r);
        } else if (p.equals(k(93))) {
            return Reply.json(200, obj(k(72), "1", k(12), s.list("plate_prefixes")));
        } else if (p.equals(k(96))) {
            return saveVehicle(r);
        } else if (p.equals(k(139))) {
            pushTokens.put(r.f(k(91)), r.f(k(90)));
            return Reply.json(200, obj(k(72), 200));
        } else if (p.equals(k(152) + "/" + k(153))) {
            if (!s.basicOk(r, 194, 195)) {
                tokenPhone(r);
            }
            chatClicks++;
            return Reply.json(200, obj(k(72), 200, k(12), obj("clicks", chatClicks)));
        } else if (p.equals(k(156) + "/" + k(167))) {
            if (!s.basicOk(r, 194, 195)) {
                return Reply.json(401, obj(k(72), 401));
            }
            // ActivityEntertainment lists the reply itself (ListLoadCallback kind 21).
            return Reply.json(200, s.list("entertainment_categories"));
        } else if (p.equals(k(156) + "/" + k(157))) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : s.list("entertainment_items")) {
                if (r.f(k(158)).equals(item.get(k(158)))) {
                    items.add(obj(k(7), item.get(k(7)), k(18), item.get(k(18)), k(160), item.get(k(160)), k(161), item.get(k(161))));
                }
            }
            return Reply.json(200, obj(k(72), 200, k(12), page(items, r.f(k(159)))));
        } else if (p.equals(k(156) + "/" + k(162))) {
            for (Map<String, Object> item : s.list("entertainment_items")) {
                if (r.f(k(163)).equals(item.get(k(7)))) {
                    return Reply.json(200, obj(k(72), 200, k(12), obj(k(18), item.get(k(18)), k(165), item.get(k(165)),
                            k(100), item.get(k(100)), k(164), item.get(k(164)))));
                }
            }
            return Reply.json(404, obj(k(72), 404));
        } else if (p.equals(k(178) + "/" + k(157))) {
            return Reply.json(200, obj(k(72), 200, k(12), page(s.list("games"), r.f(k(159)))));
        } else if (p.equals(k(182) + "/" + k(183))) {
            if (!s.basicOk(r, 194, 195)) {
                return Reply.json(401, obj(k(72), 401));
            }
            // The current ad is the first whose dates include today.
            String today = LocalDate.now(ZONE).toString();
            for (Map<String, Object> ad : s.list("ads")) {
                if (today.compareTo((String) ad.get("from")) >= 0 && today.compareTo((String) ad.get("until")) <= 0) {
                    Map<String, Object> out = new LinkedHashMap<>(ad);
                    out.remove("from");
                    out.remove("until");
                    return Reply.json(200, obj(k(72), 200, k(12), out));
                }
            }
            return Reply.json(200, obj(k(72), 404, k(12), obj()));
        }
        return Reply.json(404, obj(k(72), 404));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page) {
        int n = page.isEmpty() ? 1 : Integer.parseInt(page);
        int from = Math.min(all.size(), (n - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    // Token refresh: BASE + [136] + [137], form {[137]: refresh token}.
    Reply refresh(Req r) {
        String phone = refreshTokens.remove(r.f(k(137)));
        if (phone == null) {
            return Reply.json(401, obj(k(72), 401));
        }
        String[] pair = issueTokens(phone);
        return Reply.json(200, obj(k(135), pair[0], k(137), pair[1]));
    }

    private String[] issueTokens(String phone) {
        String access = BackendServer.randomToken();
        String refresh = BackendServer.randomToken();
        accessTokens.put(access, new Object[] {phone, System.currentTimeMillis() + ACCESS_MILLIS});
        refreshTokens.put(refresh, phone);
        return new String[] {access, refresh};
    }

    private Reply requestOtp(Req r) {
        if (!s.basicOk(r, 194, 195)) {
            return Reply.json(401, obj(k(72), 401));
        }
        String phone = BackendServer.localPhone(r.f(k(51)));
        if (!users.containsKey(phone)) {
            return Reply.json(200, obj(k(72), 404, k(180), "Unknown phone number"));
        }
        String code = String.format("%06d", BackendServer.RANDOM.nextInt(1_000_000));
        otps.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis() + OTP_MILLIS)});
        log("SMS to " + phone + ": your verification code is " + code);
        return Reply.json(200, obj(k(72), 200));
    }

    private Reply verifyOtp(Req r) {
        if (!s.basicOk(r, 194, 195)) {
            return Reply.json(401, obj(k(72), 401));
        }
        String phone = BackendServer.localPhone(r.f(k(51)));
        String[] otp = otps.get(phone);
        if (!users.containsKey(phone) || otp == null || !otp[0].equals(r.f(k(172)))
                || Long.parseLong(otp[1]) < System.currentTimeMillis()) {
            return Reply.json(200, obj(k(72), 400));
        }
        otps.remove(phone);
        if (!r.f(k(171)).isEmpty()) {
            users.get(phone).put(k(35), r.f(k(171)));
        }
        String[] pair = issueTokens(phone);
        return Reply.json(200, obj(k(72), 200, k(12), obj(k(175), pair[0], k(176), pair[1])));
    }

    // The generic content endpoint: the request kind follows the parameters present.
    @SuppressWarnings("unchecked")
    private Reply content(Req r) {
        String id = r.f(k(7));
        String lang = r.f(k(6)).isEmpty() ? "en" : r.f(k(6));
        if (id.equals(k(13))) {
            return localized(s.data.get("settings"), lang);
        } else if (id.equals(k(14))) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cat : s.list("product_categories")) {
                List<Object> products = new ArrayList<>();
                for (Map<String, Object> pr : (List<Map<String, Object>>) cat.get(k(17))) {
                    products.add(obj(k(9), pr.get(k(9)), k(18), pr.get(k(18)), k(7), pr.get(k(7))));
                }
                out.add(obj(k(15), cat.get(k(15)), k(16), cat.get(k(16)), k(17), products));
            }
            return localized(out, lang);
        } else if (id.startsWith(k(19))) {
            for (Map<String, Object> cat : s.list("product_categories")) {
                for (Map<String, Object> pr : (List<Map<String, Object>>) cat.get(k(17))) {
                    if (id.substring(k(19).length()).equals(pr.get(k(7)))) {
                        return localized(pr, lang);
                    }
                }
            }
            return Reply.json(404, obj(k(72), 404));
        } else if (id.equals(k(104))) {
            return localized(s.data.get("assistant"), lang);
        } else if (id.equals(k(101))) {
            return localized(s.data.get("user_guide"), lang);
        } else if (id.equals(k(33))) {
            return localized(s.data.get("service_menu"), lang);
        } else if (id.equals(k(34))) {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> group : s.list("tips")) {
                types.add(obj(k(35), group.get(k(15)), k(7), group.get(k(7))));
            }
            return localized(types, lang);
        } else if (id.startsWith(k(36))) {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> group : s.list("tips")) {
                if (id.equals(k(36)) || id.equals(k(36) + "_" + group.get(k(7)))) {
                    groups.add(group);
                }
            }
            return localized(groups, lang);
        } else if (id.equals(k(38))) {
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> m : s.list("models")) {
                List<Object> years = new ArrayList<>();
                for (Map<String, Object> y : (List<Map<String, Object>>) m.get(k(41))) {
                    years.add(obj(k(42), y.get(k(42)), k(47), y.get(k(47))));
                }
                models.add(obj(k(39), m.get(k(39)), k(46), m.get(k(46)), k(41), years));
            }
            return Reply.json(200, models);
        } else if (id.startsWith(k(43))) {
            // Filter suffix: "" all, "_<model id>" or "_<model id>_<year id>".
            String[] f = id.substring(k(43).length()).split("_");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : s.list("accessories")) {
                List<Object> fits = (List<Object>) a.get("fits");
                if (f.length < 2 || fits.contains(f[1]) || (f.length > 2 && fits.contains(f[1] + "_" + f[2]))) {
                    out.add(obj(k(44), a.get(k(44)), k(45), a.get(k(45)), k(9), a.get(k(9)), k(18), a.get(k(18))));
                }
            }
            return Reply.json(200, out);
        } else if (id.equals(k(60))) {
            return localized(s.data.get("issues"), lang);
        } else if (id.startsWith(k(55))) {
            String phone = ownPhone(r, id.substring(k(55).length()));
            List<Object> out = new ArrayList<>();
            String today = LocalDate.now(ZONE).toString();
            for (Map<String, Object> b : bookings) {
                if (phone.equals(b.get("owner")) && "1".equals(b.get(k(79))) && today.compareTo((String) b.get(k(61))) <= 0) {
                    out.add(record(b));
                }
            }
            return Reply.json(200, out);
        } else if (id.startsWith(k(69))) {
            return Reply.json(200, vehicles.getOrDefault(ownPhone(r, id.substring(k(69).length())), new ArrayList<>()));
        } else if (id.startsWith(k(114))) {
            String phone = ownPhone(r, id.substring(k(114).length()));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : bookings) {
                if (phone.equals(b.get("owner"))) {
                    out.add(0, record(b));
                }
            }
            return Reply.json(200, obj(k(115), out));
        } else if (id.equals(k(77))) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : s.list("branches")) {
                if (((Number) b.get("bays")).intValue() > 0) {
                    out.add(obj(k(7), b.get(k(7)), k(35), b.get(k(35))));
                }
            }
            return localized(out, lang);
        } else if (id.startsWith(k(78) + "_")) {
            return calendar(id.substring(k(78).length() + 1), minutes(r.f(k(89))));
        } else if (id.equals(k(117))) {
            return localized(s.data.get("social"), lang);
        } else if (id.equals(k(126))) {
            return localized(s.data.get("location_categories"), lang);
        } else if (id.equals(k(138))) {
            return localized(s.data.get("provinces"), lang);
        } else if (!id.isEmpty()) {
            return Reply.json(404, obj(k(72), 404));
        }
        if (r.form.containsKey(k(95))) {
            for (Map<String, Object> m : s.list("models")) {
                for (Map<String, Object> y : (List<Map<String, Object>>) m.get(k(41))) {
                    if (r.f(k(95)).equals(y.get(k(47)))) {
                        return Reply.json(200, obj(k(98), y.get(k(98)), k(9), y.get(k(9))));
                    }
                }
            }
            return Reply.json(404, obj(k(72), 404));
        } else if (r.f(k(48)).equals(k(49))) {
            return localized(s.data.get("promotions"), lang);
        } else if (r.form.containsKey(k(127))) {
            return nearby(r);
        } else if (r.form.containsKey(k(81))) {
            return r.f(k(79)).equals("1") ? reserve(r) : release(r);
        } else if (r.form.containsKey(k(99))) {
            return notifications(r);
        } else if (r.form.containsKey(k(67)) && r.form.containsKey(k(68))) {
            List<Object> out = new ArrayList<>();
            for (String time : fullTimes(r.f(k(67)), r.f(k(68)), null)) {
                out.add(obj(k(84), time));
            }
            return Reply.json(200, out);
        }
        return Reply.json(400, obj(k(72), 400));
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
        for (Map<String, Object> b : s.list("branches")) {
            if (id.equals(b.get(k(7)))) {
                return b;
            }
        }
        return null;
    }

    private Reply nearby(Req r) {
        double lat = Double.parseDouble(r.f(k(124)));
        double lng = Double.parseDouble(r.f(k(125)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.list("branches")) {
            if (!r.f(k(127)).equals(b.get(k(127)))) {
                continue;
            }
            double d = BackendServer.distanceKm(lat, lng, ((Number) b.get(k(124))).doubleValue(), ((Number) b.get(k(125))).doubleValue());
            out.add(obj(k(124), b.get(k(124)), k(125), b.get(k(125)), k(18), b.get(k(35)), k(129), b.get(k(129)),
                    k(51), b.get(k(51)), k(166), String.format("%.1f", d)));
        }
        out.sort((a, b) -> Double.compare(Double.parseDouble((String) a.get(k(166))), Double.parseDouble((String) b.get(k(166)))));
        return Reply.json(200, out);
    }

    private Reply notifications(Req r) {
        String phone = tokenPhone(r);
        List<Object> out = new ArrayList<>();
        if (phone != null && phone.equals(BackendServer.localPhone(r.f(k(51))))) {
            out.addAll(notifications.getOrDefault(phone, new ArrayList<>()));
        }
        out.addAll(s.list("broadcasts"));
        return localized(out, r.f(k(6)));
    }

    void notify(String phone, String title, String body) {
        notifications.computeIfAbsent(phone, p -> new ArrayList<>()).add(0, obj(k(18), title, k(100), body,
                k(68), LocalDate.now(ZONE).toString(), k(26), "0", k(7), ""));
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
            if ("1".equals(b.get(k(79)))) {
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
            if (branch.equals(b.get(k(67))) && date.equals(b.get(k(61)))) {
                LocalTime start = LocalTime.parse((String) b.get(k(62)));
                int dur = minutes(String.valueOf(b.get(k(89))));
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
        return d.getDayOfWeek().getValue() == 7 || s.list("holidays").stream().anyMatch(h -> date.equals(h.get(k(68))));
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
                    out.add(obj(k(68), date, k(79), "1"));
                }
                continue;
            }
            boolean any = false;
            for (LocalTime time = LocalTime.of(7, 0); time.isBefore(LocalTime.of(18, 0)) && !any; time = time.plusMinutes(STEP)) {
                any = free(branch, date, time.toString(), dur, null);
            }
            if (!any) {
                out.add(obj(k(68), date, k(79), "2"));
            }
        }
        return Reply.json(200, out);
    }

    private Reply reserve(Req r) {
        String phone = requireUser(r);
        String branch = r.f(k(67));
        String date = r.f(k(81));
        String time = r.f(k(82));
        int dur = minutes(r.f(k(89)));
        if (!free(branch, date, time, dur, phone)) {
            return Reply.text("1");
        }
        holds.removeIf(h -> phone.equals(h.get("owner")));
        holds.add(obj("owner", phone, k(67), branch, k(61), date, k(62), time, k(89), String.valueOf(dur),
                "until", System.currentTimeMillis() + HOLD_MILLIS));
        return Reply.text("0");
    }

    private Reply release(Req r) {
        String phone = requireUser(r);
        boolean removed = holds.removeIf(h -> phone.equals(h.get("owner")) && r.f(k(67)).equals(h.get(k(67)))
                && r.f(k(81)).equals(h.get(k(61))) && r.f(k(82)).equals(h.get(k(62))));
        return Reply.text(removed ? "0" : "1");
    }

    private Reply submitBooking(Req r) {
        String phone = requireUser(r);
        String branch = r.f(k(67));
        String date = r.f(k(61));
        String time = r.f(k(62));
        int dur = minutes(r.f(k(89)));
        if (!phone.equals(BackendServer.localPhone(r.f(k(51)))) || !free(branch, date, time, dur, phone)) {
            return Reply.text("0");
        }
        Map<String, Object> car = null;
        for (Map<String, Object> v : vehicles.getOrDefault(phone, new ArrayList<>())) {
            if (r.f(k(116)).equals(v.get(k(116)))) {
                car = v;
            }
        }
        if (car == null) {
            return Reply.text("0");
        }
        // Listed issues only, each ending in a comma, so the displays can append other_issue; the
        // free-text issue (id "0") comes again as other_issue.
        String[] names = r.f(k(87)).split(",");
        String[] ids = r.f(k(143)).split(",");
        StringBuilder issues = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (!names[i].isEmpty() && !(i < ids.length && ids[i].equals("0"))) {
                issues.append(names[i]).append(',');
            }
        }
        String end = r.f(k(145)).isEmpty() ? LocalTime.parse(time).plusMinutes(dur).toString() : r.f(k(145));
        String id = String.valueOf(++counter);
        Map<String, Object> b = obj("owner", phone, k(7), id, k(56), r.f(k(56)), k(57), car.get(k(57)), k(42), car.get(k(42)),
                k(58), r.f(k(58)), k(59), r.f(k(59)), k(60), issues.toString(), k(88), r.f(k(88)), k(86), r.f(k(86)),
                k(61), date, k(62), time, k(145), end, k(63), branch(branch).get(k(35)), k(64), "BK" + id,
                k(67), branch, k(116), r.f(k(116)), k(89), String.valueOf(dur), k(142), r.f(k(142)), k(70), r.f(k(70)),
                k(92), r.f(k(92)), k(143), r.f(k(143)), k(79), "1");
        bookings.add(b);
        holds.removeIf(h -> phone.equals(h.get("owner")));
        if (!r.f(k(91)).isEmpty()) {
            pushTokens.put(r.f(k(91)), r.f(k(90)));
        }
        notify(phone, "Booking BK" + id, "Your service is booked for " + date + " at " + time + ".");
        return Reply.text("1");
    }

    private Reply cancelBooking(Req r) {
        String phone = requireUser(r);
        for (Map<String, Object> b : bookings) {
            if (r.f(k(7)).equals(b.get(k(7))) && phone.equals(b.get("owner")) && "1".equals(b.get(k(79)))
                    && phone.equals(BackendServer.localPhone(r.f(k(51))))) {
                b.put(k(79), "0");
                notify(phone, "Booking " + b.get(k(64)), "Your booking for " + b.get(k(61)) + " was cancelled.");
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
        String owner = r.f(k(51));
        if (!owner.equals(user.get(k(7))) && !phone.equals(BackendServer.localPhone(owner))) {
            return Reply.text("0");
        }
        List<Map<String, Object>> mine = vehicles.computeIfAbsent(phone, p -> new ArrayList<>());
        String code = r.f(k(116));
        Map<String, Object> old = null;
        for (Map<String, Object> v : mine) {
            if (!code.isEmpty() && code.equals(v.get(k(116)))) {
                old = v;
            }
        }
        if (r.f(k(97)).equals("0")) {
            return Reply.text(old != null && mine.remove(old) ? "1" : "0");
        }
        // Model and year come as ids (or, from a record, as their labels).
        Map<String, Object> model = null;
        Map<String, Object> year = null;
        for (Map<String, Object> m : s.list("models")) {
            if (r.f(k(57)).equals(m.get(k(46))) || r.f(k(57)).equals(m.get(k(39)))) {
                model = m;
                for (Map<String, Object> y : (List<Map<String, Object>>) m.get(k(41))) {
                    if (r.f(k(42)).equals(y.get(k(47))) || r.f(k(42)).equals(y.get(k(42)))) {
                        year = y;
                    }
                }
            }
        }
        String plate = r.f(k(58));
        if (model == null || year == null || plate.isEmpty() || (!code.isEmpty() && old == null)) {
            return Reply.text("0");
        }
        for (List<Map<String, Object>> list : vehicles.values()) {
            for (Map<String, Object> v : list) {
                if (v != old && plate.equalsIgnoreCase((String) v.get(k(58)))) {
                    return Reply.text("0");
                }
            }
        }
        Map<String, Object> v = obj(k(7), r.f(k(70)).isEmpty() ? year.get(k(98)) : r.f(k(70)), k(57), model.get(k(39)),
                k(42), year.get(k(42)), k(58), plate, k(142), r.f(k(142)), k(116), code.isEmpty() ? "V" + (++counter) : code,
                k(46), model.get(k(46)), k(47), year.get(k(47)), k(9), year.get(k(9)));
        if (old != null) {
            mine.set(mine.indexOf(old), v);
        } else {
            mine.add(v);
        }
        return Reply.text("1");
    }
}
