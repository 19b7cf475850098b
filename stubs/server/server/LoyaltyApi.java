// Stands in for the dealer's loyalty server: sessions opened with an encrypted customer payload,
// member cards, points earned from uploaded receipts, rewards redeemed at a branch, partners.
// Paths are [202] + "/" + [203] + ..., JSON bodies; replies are {[209]: code, [12]: data}.
package server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer.Reply;
import server.BackendServer.Req;

import static server.BackendServer.obj;

final class LoyaltyApi {
    static final long SESSION_MILLIS = 30 * 60_000L;

    final BackendServer server;
    final Table table;

    final Map<String, Object[]> sessions = new HashMap<>();              // session -> {phone, expiry}
    final Map<String, Map<String, Object>> members = new HashMap<>();    // phone -> member
    final Map<String, byte[]> receiptPhotos = new HashMap<>();           // receipt number -> photo
    int counter = 5000;

    LoyaltyApi(BackendServer server) {
        this.server = server;
        this.table = server.table;
    }

    private String key(int index) {
        return table.get(index);
    }

    static final class SessionError extends RuntimeException {
        final int code;

        SessionError(int code) {
            this.code = code;
        }
    }

    // The member behind "Bearer <session>": -31 for none or unknown, -30 for an expired one.
    @SuppressWarnings("unchecked")
    private Map<String, Object> member(Req r) {
        Object[] session = sessions.get(server.bearer(r));
        if (session == null) {
            throw new SessionError(-31);
        }
        if ((Long) session[1] < System.currentTimeMillis()) {
            throw new SessionError(-30);
        }
        return members.get((String) session[0]);
    }

    private Reply ok(Object data, String locale) {
        return Reply.json(200, MainApi.pick(obj(key(209), 200, key(12), data), locale));
    }

    private Reply refused(int status, String message) {
        return Reply.json(status, obj(key(209), status, key(180), message, key(12), obj()));
    }

    Reply handle(Req r) {
        try {
            return route(r);
        } catch (SessionError e) {
            return Reply.json(401, obj(key(209), e.code, key(180), e.code == -30 ? "Session expired" : "Invalid session"));
        }
    }

    @SuppressWarnings("unchecked")
    private Reply route(Req r) {
        String path = r.path;
        String locale = r.query.getOrDefault(key(259), "en");
        if (path.equals(key(204) + "/" + key(205))) {
            return register(r);
        } else if (path.equals(key(204) + "/" + key(222))) {
            if (!server.basicOk(r, 197, 198)) {
                return refused(401, "Wrong client");
            }
            Object[] old = sessions.remove(r.jsonField(key(199)));
            return old == null ? refused(400, "Unknown session") : ok(obj(key(199), open((String) old[0])), locale);
        } else if (path.equals(key(235) + "/" + key(237))) {
            if (!server.basicOk(r, 197, 198)) {
                return refused(401, "Wrong client");
            }
            return ok(obj(key(238), server.data.get("how_to_earn"), key(235), server.list("levels")), locale);
        } else if (path.equals(key(206) + "/" + key(247))) {
            Map<String, Object> m = member(r);
            List<Object> partners = new ArrayList<>();
            for (Map<String, Object> pa : server.list("partners")) {
                partners.add(obj(key(177), pa.get(key(177)), key(35), pa.get(key(35)), key(225), pa.get(key(225)), key(7), pa.get(key(7))));
            }
            return ok(obj(key(206), card(m), key(247), partners), locale);
        } else if (path.equals(key(206) + "/" + key(207))) {
            Map<String, Object> m = member(r);
            List<Object> rewards = new ArrayList<>();
            for (Map<String, Object> rw : server.list("rewards")) {
                rewards.add(obj(key(9), rw.get(key(9)), key(7), rw.get(key(7)), key(35), rw.get(key(35)), key(208), rw.get(key(208)),
                        key(240), shortOf(m, rw)));
            }
            List<Object> exchanges = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) m.get("redeemed")) {
                exchanges.add(obj(key(207), x.get(key(207)), key(224), x.get(key(224))));
            }
            return ok(obj(key(206), card(m), key(207), rewards, key(242), exchanges), locale);
        } else if (path.equals(key(207) + "/" + key(238))) {
            Map<String, Object> m = member(r);
            Map<String, Object> rw = reward(r.jsonField(key(239)));
            if (rw == null) {
                return refused(404, "Unknown reward");
            }
            return ok(obj(key(207), obj(key(9), rw.get(key(9)), key(35), rw.get(key(35)), key(208), rw.get(key(208))),
                    key(240), shortOf(m, rw), key(238), rw.get(key(238))), locale);
        } else if (path.equals(key(207) + "/" + key(242))) {
            return redeem(r, locale);
        } else if (path.equals(key(207) + "/" + key(242) + "/" + key(213))) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) member(r).get("redeemed")) {
                rows.add(obj(key(207), x.get(key(207)), key(246), x.get(key(246))));
            }
            return ok(page(rows, r), locale);
        } else if (path.equals(key(173) + "/" + key(232) + "/" + key(213))) {
            return ok(page((List<Object>) member(r).get("receipts"), r), locale);
        } else if (path.equals(key(173) + "/" + key(232) + "/" + key(213) + "/" + key(207))) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) member(r).get("redeemed")) {
                Map<String, Object> rw = (Map<String, Object>) x.get(key(207));
                rows.add(obj(key(7), x.get(key(224)), key(18), rw.get(key(35)), key(233), rw.get(key(208)), key(234), x.get(key(246)), key(26), "Spending"));
            }
            return ok(page(rows, r), locale);
        } else if (path.equals(key(247) + "/" + key(238))) {
            member(r);
            for (Map<String, Object> pa : server.list("partners")) {
                if (r.jsonField(key(248)).equals(pa.get(key(7)))) {
                    // The partner screen reads {[247]: {[35], [238] text, [223] valid until, [177] logo}}.
                    Map<String, Object> partner = obj(key(35), pa.get(key(35)), key(238), pa.get(key(230)), key(223), pa.get(key(231)),
                            key(177), pa.get(key(177)), key(225), pa.get(key(225)));
                    return Reply.json(200, MainApi.pick(obj(key(209), 200, key(247), partner), locale));
                }
            }
            return refused(404, "Unknown partner");
        } else if (path.equals(key(261))) {
            member(r);
            return ok(server.data.get("guideline"), locale);
        } else if (path.equals(key(249) + "/" + key(250))) {
            return upload(r);
        }
        return refused(404, "Not found");
    }

    // Paging: {[214]: page from 1, [215]: rows a page}.
    private List<Object> page(List<Object> rows, Req r) {
        int page = r.jsonField(key(214)).isEmpty() ? 1 : Integer.parseInt(r.jsonField(key(214)));
        int size = r.jsonField(key(215)).isEmpty() ? 10 : Integer.parseInt(r.jsonField(key(215)));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    // History rows are stamped as the app parses them: an ISO date-time with its offset.
    private static String stamp() {
        return OffsetDateTime.now(MainApi.ZONE).withNano(0).toString();
    }

    // The IV the app's AES helpers use (AppConstants.iv).
    static final byte[] IV = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    // L1: {[199]: payload}, the payload being {[7]: customer id, [35]: name, [200]: 855... phone}
    // encrypted as the app's AppConstants.buildPayload does it: AES/CBC/PKCS5Padding, key = [201],
    // IV above, Base64 on one line.
    @SuppressWarnings("unchecked")
    private Reply register(Req r) {
        if (!server.basicOk(r, 197, 198)) {
            return refused(401, "Wrong client");
        }
        Map<String, Object> claims;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(201).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(r.jsonField(key(199))));
            claims = (Map<String, Object>) Json.parse(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return refused(400, "Bad payload");
        }
        String phone = BackendServer.localPhone(String.valueOf(claims.get(key(200))));
        Map<String, Object> user = server.main.users.get(phone);
        if (user == null || !String.valueOf(user.get(key(7))).equals(String.valueOf(claims.get(key(7))))) {
            return refused(400, "Unknown customer");
        }
        if (!members.containsKey(phone)) {
            // A customer may join with points and a history carried over ([232], receipts and
            // redeemed in the customer data).
            long carried = user.get(key(232)) == null ? 0L : ((Number) user.get(key(232))).longValue();
            members.put(phone, obj("phone", phone, key(216), String.format("FC%08d", ++counter), key(226), claims.get(key(35)),
                    "balance", carried, "earned", carried, "since", LocalDate.now(MainApi.ZONE).toString(),
                    "receipts", new ArrayList<>((List<Object>) user.getOrDefault("receipts", new ArrayList<>())),
                    "redeemed", new ArrayList<>((List<Object>) user.getOrDefault("redeemed", new ArrayList<>()))));
        }
        return ok(obj(key(199), open(phone)), "en");
    }

    private String open(String phone) {
        String session = BackendServer.randomToken();
        sessions.put(session, new Object[] {phone, System.currentTimeMillis() + SESSION_MILLIS});
        return session;
    }

    // The member card: balance, level by points ever earned, and the next level's threshold; the
    // points expire a year after joining, and a member who never earned one has no expiry date.
    private Map<String, Object> card(Map<String, Object> m) {
        long earned = (Long) m.get("earned");
        List<Map<String, Object>> levels = server.list("levels");
        Map<String, Object> level = levels.get(0);
        Map<String, Object> next = levels.get(levels.size() - 1);
        for (int i = 0; i < levels.size(); i++) {
            if (earned >= ((Number) levels.get(i).get(key(236))).longValue()) {
                level = levels.get(i);
                next = levels.get(Math.min(i + 1, levels.size() - 1));
            }
        }
        String expiry = OffsetDateTime.of(LocalDate.parse((String) m.get("since")).plusYears(1).atStartOfDay(),
                ZoneOffset.ofHours(7)).toString();
        return obj(key(216), m.get(key(216)), key(226), m.get(key(226)), key(218), m.get("balance"), key(221), earned,
                key(223), earned == 0 ? "" : expiry, key(219), obj(key(35), level.get(key(35))), key(220), obj(key(35), next.get(key(35)), key(208), next.get(key(236))));
    }

    private Map<String, Object> reward(String id) {
        for (Map<String, Object> rw : server.list("rewards")) {
            if (id.equals(rw.get(key(7)))) {
                return rw;
            }
        }
        return null;
    }

    // "" when the member holds enough points for the reward, else the reason.
    private Object shortOf(Map<String, Object> m, Map<String, Object> rw) {
        long missing = ((Number) rw.get(key(208))).longValue() - (Long) m.get("balance");
        if (missing <= 0) {
            return "";
        }
        return obj("en", "You need " + missing + " more points for this reward.",
                "km", "អ្នកត្រូវការពិន្ទុ " + missing + " បន្ថែមទៀត");
    }

    // Redeem a reward at a branch: {[239]: reward id, [7]: branch id}.
    @SuppressWarnings("unchecked")
    private Reply redeem(Req r, String locale) {
        Map<String, Object> m = member(r);
        Map<String, Object> rw = reward(r.jsonField(key(239)));
        String branchId = r.jsonField(key(7));
        boolean branch = server.list("branches").stream().anyMatch(b -> branchId.equals(b.get(key(7))));
        if (rw == null || !branch) {
            return Reply.json(200, obj(key(209), 404, key(180), "Unknown reward or branch", key(12), obj()));
        }
        long cost = ((Number) rw.get(key(208))).longValue();
        if (cost > (Long) m.get("balance")) {
            return Reply.json(200, obj(key(209), 400, key(180), "Not enough points", key(12), obj()));
        }
        m.put("balance", (Long) m.get("balance") - cost);
        Map<String, Object> x = obj(key(207), obj(key(7), rw.get(key(7)), key(9), rw.get(key(9)), key(35), rw.get(key(35)), key(208), cost),
                key(224), "RD" + (++counter), key(246), stamp(), key(67), branchId);
        ((List<Object>) m.get("redeemed")).add(0, x);
        server.main.notify((String) m.get("phone"), "Reward reserved", "Show code " + x.get(key(224)) + " at the branch.");
        return ok(obj(key(224), x.get(key(224)), key(207), x.get(key(207)), key(218), m.get("balance")), locale);
    }

    // Receipt upload (multipart): photo [251], receipt number [244], total in USD [256], the
    // receipt's text [255] and, if read, its date [253] (yyyy-MM-dd). One point per whole dollar.
    @SuppressWarnings("unchecked")
    private Reply upload(Req r) {
        Map<String, Object> m = member(r);
        String number = r.field(key(244)).trim();
        double total = r.field(key(256)).isEmpty() ? 0 : Double.parseDouble(r.field(key(256)).replaceAll("[^0-9.]", ""));
        if (!r.files.containsKey(key(251)) || number.isEmpty() || total <= 0) {
            return refused(400, "The receipt could not be read.");
        }
        if (receiptPhotos.containsKey(number)) {
            return refused(400, "Booking already submitted.");
        }
        if (!r.field(key(253)).isEmpty() && LocalDate.parse(r.field(key(253))).isBefore(LocalDate.now(MainApi.ZONE).minusDays(30))) {
            return refused(400, "Receipt expired.");
        }
        receiptPhotos.put(number, r.files.get(key(251)));
        long points = (long) Math.floor(total);
        m.put("balance", (Long) m.get("balance") + points);
        m.put("earned", (Long) m.get("earned") + points);
        ((List<Object>) m.get("receipts")).add(0, obj(key(7), number, key(18), "Receipt " + number, key(233), points,
                key(234), stamp(), key(26), "Approved"));
        server.main.notify((String) m.get("phone"), "Points earned", "Receipt " + number + " earned you " + points + " points.");
        return Reply.json(200, obj(key(209), 200, key(180), "You earned " + points + " points.",
                key(12), obj(key(233), points, key(218), m.get("balance"))));
    }
}
