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

    final BackendServer s;
    final Table t;

    final Map<String, Object[]> sessions = new HashMap<>();              // session -> {phone, expiry}
    final Map<String, Map<String, Object>> members = new HashMap<>();    // phone -> member
    final Map<String, byte[]> receiptPhotos = new HashMap<>();           // receipt number -> photo
    int counter = 5000;

    LoyaltyApi(BackendServer s) {
        this.s = s;
        this.t = s.t;
    }

    private String k(int i) {
        return t.get(i);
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
        Object[] session = sessions.get(s.bearer(r));
        if (session == null) {
            throw new SessionError(-31);
        }
        if ((Long) session[1] < System.currentTimeMillis()) {
            throw new SessionError(-30);
        }
        return members.get((String) session[0]);
    }

    private Reply ok(Object data, String locale) {
        return Reply.json(200, MainApi.pick(obj(k(209), 200, k(12), data), locale));
    }

    private Reply refused(int status, String message) {
        return Reply.json(status, obj(k(209), status, k(180), message, k(12), obj()));
    }

    Reply handle(Req r) {
        try {
            return route(r);
        } catch (SessionError e) {
            return Reply.json(401, obj(k(209), e.code, k(180), e.code == -30 ? "Session expired" : "Invalid session"));
        }
    }

    @SuppressWarnings("unchecked")
    private Reply route(Req r) {
        String p = r.path;
        String locale = r.query.getOrDefault(k(259), "en");
        if (p.equals(k(204) + "/" + k(205))) {
            return register(r);
        } else if (p.equals(k(204) + "/" + k(222))) {
            if (!s.basicOk(r, 197, 198)) {
                return refused(401, "Wrong client");
            }
            Object[] old = sessions.remove(r.j(k(199)));
            return old == null ? refused(400, "Unknown session") : ok(obj(k(199), open((String) old[0])), locale);
        } else if (p.equals(k(235) + "/" + k(237))) {
            if (!s.basicOk(r, 197, 198)) {
                return refused(401, "Wrong client");
            }
            return ok(obj(k(238), s.data.get("how_to_earn"), k(235), s.list("levels")), locale);
        } else if (p.equals(k(206) + "/" + k(247))) {
            Map<String, Object> m = member(r);
            List<Object> partners = new ArrayList<>();
            for (Map<String, Object> pa : s.list("partners")) {
                partners.add(obj(k(177), pa.get(k(177)), k(35), pa.get(k(35)), k(225), pa.get(k(225)), k(7), pa.get(k(7))));
            }
            return ok(obj(k(206), card(m), k(247), partners), locale);
        } else if (p.equals(k(206) + "/" + k(207))) {
            Map<String, Object> m = member(r);
            List<Object> rewards = new ArrayList<>();
            for (Map<String, Object> rw : s.list("rewards")) {
                rewards.add(obj(k(9), rw.get(k(9)), k(7), rw.get(k(7)), k(35), rw.get(k(35)), k(208), rw.get(k(208)),
                        k(240), shortOf(m, rw)));
            }
            List<Object> exchanges = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) m.get("redeemed")) {
                exchanges.add(obj(k(207), x.get(k(207)), k(224), x.get(k(224))));
            }
            return ok(obj(k(206), card(m), k(207), rewards, k(242), exchanges), locale);
        } else if (p.equals(k(207) + "/" + k(238))) {
            Map<String, Object> m = member(r);
            Map<String, Object> rw = reward(r.j(k(239)));
            if (rw == null) {
                return refused(404, "Unknown reward");
            }
            return ok(obj(k(207), obj(k(9), rw.get(k(9)), k(35), rw.get(k(35)), k(208), rw.get(k(208))),
                    k(240), shortOf(m, rw), k(238), rw.get(k(238))), locale);
        } else if (p.equals(k(207) + "/" + k(242))) {
            return redeem(r, locale);
        } else if (p.equals(k(207) + "/" + k(242) + "/" + k(213))) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) member(r).get("redeemed")) {
                rows.add(obj(k(207), x.get(k(207)), k(246), x.get(k(246))));
            }
            return ok(page(rows, r), locale);
        } else if (p.equals(k(173) + "/" + k(232) + "/" + k(213))) {
            return ok(page((List<Object>) member(r).get("receipts"), r), locale);
        } else if (p.equals(k(173) + "/" + k(232) + "/" + k(213) + "/" + k(207))) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) member(r).get("redeemed")) {
                Map<String, Object> rw = (Map<String, Object>) x.get(k(207));
                rows.add(obj(k(7), x.get(k(224)), k(18), rw.get(k(35)), k(233), rw.get(k(208)), k(234), x.get(k(246)), k(26), "Spending"));
            }
            return ok(page(rows, r), locale);
        } else if (p.equals(k(247) + "/" + k(238))) {
            member(r);
            for (Map<String, Object> pa : s.list("partners")) {
                if (r.j(k(248)).equals(pa.get(k(7)))) {
                    // The partner screen reads {[247]: {[35], [238] text, [223] valid until, [177] logo}}.
                    Map<String, Object> partner = obj(k(35), pa.get(k(35)), k(238), pa.get(k(230)), k(223), pa.get(k(231)),
                            k(177), pa.get(k(177)), k(225), pa.get(k(225)));
                    return Reply.json(200, MainApi.pick(obj(k(209), 200, k(247), partner), locale));
                }
            }
            return refused(404, "Unknown partner");
        } else if (p.equals(k(261))) {
            member(r);
            return ok(s.data.get("guideline"), locale);
        } else if (p.equals(k(249) + "/" + k(250))) {
            return upload(r);
        }
        return refused(404, "Not found");
    }

    // Paging: {[214]: page from 1, [215]: rows a page}.
    private List<Object> page(List<Object> rows, Req r) {
        int page = r.j(k(214)).isEmpty() ? 1 : Integer.parseInt(r.j(k(214)));
        int size = r.j(k(215)).isEmpty() ? 10 : Integer.parseInt(r.j(k(215)));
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
        if (!s.basicOk(r, 197, 198)) {
            return refused(401, "Wrong client");
        }
        Map<String, Object> claims;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k(201).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(r.j(k(199))));
            claims = (Map<String, Object>) Json.parse(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return refused(400, "Bad payload");
        }
        String phone = BackendServer.localPhone(String.valueOf(claims.get(k(200))));
        Map<String, Object> user = s.main.users.get(phone);
        if (user == null || !String.valueOf(user.get(k(7))).equals(String.valueOf(claims.get(k(7))))) {
            return refused(400, "Unknown customer");
        }
        if (!members.containsKey(phone)) {
            // A customer may join with points and a history carried over ([232], receipts and
            // redeemed in the customer data).
            long carried = user.get(k(232)) == null ? 0L : ((Number) user.get(k(232))).longValue();
            members.put(phone, obj("phone", phone, k(216), String.format("FC%08d", ++counter), k(226), claims.get(k(35)),
                    "balance", carried, "earned", carried, "since", LocalDate.now(MainApi.ZONE).toString(),
                    "receipts", new ArrayList<>((List<Object>) user.getOrDefault("receipts", new ArrayList<>())),
                    "redeemed", new ArrayList<>((List<Object>) user.getOrDefault("redeemed", new ArrayList<>()))));
        }
        return ok(obj(k(199), open(phone)), "en");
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
        List<Map<String, Object>> levels = s.list("levels");
        Map<String, Object> level = levels.get(0);
        Map<String, Object> next = levels.get(levels.size() - 1);
        for (int i = 0; i < levels.size(); i++) {
            if (earned >= ((Number) levels.get(i).get(k(236))).longValue()) {
                level = levels.get(i);
                next = levels.get(Math.min(i + 1, levels.size() - 1));
            }
        }
        String expiry = OffsetDateTime.of(LocalDate.parse((String) m.get("since")).plusYears(1).atStartOfDay(),
                ZoneOffset.ofHours(7)).toString();
        return obj(k(216), m.get(k(216)), k(226), m.get(k(226)), k(218), m.get("balance"), k(221), earned,
                k(223), earned == 0 ? "" : expiry, k(219), obj(k(35), level.get(k(35))), k(220), obj(k(35), next.get(k(35)), k(208), next.get(k(236))));
    }

    private Map<String, Object> reward(String id) {
        for (Map<String, Object> rw : s.list("rewards")) {
            if (id.equals(rw.get(k(7)))) {
                return rw;
            }
        }
        return null;
    }

    // "" when the member holds enough points for the reward, else the reason.
    private Object shortOf(Map<String, Object> m, Map<String, Object> rw) {
        long missing = ((Number) rw.get(k(208))).longValue() - (Long) m.get("balance");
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
        Map<String, Object> rw = reward(r.j(k(239)));
        String branchId = r.j(k(7));
        boolean branch = s.list("branches").stream().anyMatch(b -> branchId.equals(b.get(k(7))));
        if (rw == null || !branch) {
            return Reply.json(200, obj(k(209), 404, k(180), "Unknown reward or branch", k(12), obj()));
        }
        long cost = ((Number) rw.get(k(208))).longValue();
        if (cost > (Long) m.get("balance")) {
            return Reply.json(200, obj(k(209), 400, k(180), "Not enough points", k(12), obj()));
        }
        m.put("balance", (Long) m.get("balance") - cost);
        Map<String, Object> x = obj(k(207), obj(k(7), rw.get(k(7)), k(9), rw.get(k(9)), k(35), rw.get(k(35)), k(208), cost),
                k(224), "RD" + (++counter), k(246), stamp(), k(67), branchId);
        ((List<Object>) m.get("redeemed")).add(0, x);
        s.main.notify((String) m.get("phone"), "Reward reserved", "Show code " + x.get(k(224)) + " at the branch.");
        return ok(obj(k(224), x.get(k(224)), k(207), x.get(k(207)), k(218), m.get("balance")), locale);
    }

    // Receipt upload (multipart): photo [251], receipt number [244], total in USD [256], the
    // receipt's text [255] and, if read, its date [253] (yyyy-MM-dd). One point per whole dollar.
    @SuppressWarnings("unchecked")
    private Reply upload(Req r) {
        Map<String, Object> m = member(r);
        String number = r.f(k(244)).trim();
        double total = r.f(k(256)).isEmpty() ? 0 : Double.parseDouble(r.f(k(256)).replaceAll("[^0-9.]", ""));
        if (!r.files.containsKey(k(251)) || number.isEmpty() || total <= 0) {
            return refused(400, "The receipt could not be read.");
        }
        if (receiptPhotos.containsKey(number)) {
            return refused(400, "Booking already submitted.");
        }
        if (!r.f(k(253)).isEmpty() && LocalDate.parse(r.f(k(253))).isBefore(LocalDate.now(MainApi.ZONE).minusDays(30))) {
            return refused(400, "Receipt expired.");
        }
        receiptPhotos.put(number, r.files.get(k(251)));
        long points = (long) Math.floor(total);
        m.put("balance", (Long) m.get("balance") + points);
        m.put("earned", (Long) m.get("earned") + points);
        ((List<Object>) m.get("receipts")).add(0, obj(k(7), number, k(18), "Receipt " + number, k(233), points,
                k(234), stamp(), k(26), "Approved"));
        s.main.notify((String) m.get("phone"), "Points earned", "Receipt " + number + " earned you " + points + " points.");
        return Reply.json(200, obj(k(209), 200, k(180), "You earned " + points + " points.",
                k(12), obj(k(233), points, k(218), m.get("balance"))));
    }
}
