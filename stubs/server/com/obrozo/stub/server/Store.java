package com.obrozo.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.obrozo.cc.global.ErrorCode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * Stand-in for the call-centre server's data and rules: agents, high seas with their customers,
 * communication notes and call records, kept in memory and seeded from seed.json.
 */
class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, JSONObject> users = new LinkedHashMap<>(), seas = new LinkedHashMap<>(),
            customers = new LinkedHashMap<>(), calls = new LinkedHashMap<>(), notes = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> user id
    private final Map<String, Object[]> smsCodes = new HashMap<>();      // phone -> {code, expiry millis}
    private final Map<String, Long> openCalls = new HashMap<>();         // call id -> bound at millis
    private final List<String> middleNumbers = new ArrayList<>();
    private final Random random = new SecureRandom();
    private final String orgId;
    private int seq = 1000;
    /** Sends simCall to a user's sockets and answers how many got it. */
    BiFunction<String, Map<String, Object>, Integer> pusher = (userId, msg) -> 0;

    Store(Path seed) throws IOException {
        JSONObject s = JSON.parseObject(Files.readString(seed), Feature.OrderedField);
        orgId = s.getString("orgId");
        s.getJSONArray("middleNumbers").forEach(n -> middleNumbers.add((String) n));
        LocalDateTime start = LocalDateTime.now();
        Map<String, Map<String, JSONObject>> tables = Map.of("users", users, "highSeas", seas,
                "customers", customers, "calls", calls, "notes", notes);
        tables.forEach((name, table) -> s.getJSONArray(name).forEach(o -> {
            JSONObject r = (JSONObject) o;
            // "-P1DT2H" (an ISO-8601 duration) is that long before the start
            r.replaceAll((k, v) -> v instanceof String t && t.startsWith("-P")
                    ? start.minus(Duration.parse(t.substring(1))).format(TIME) : v);
            table.put(r.getString("id"), r);
        }));
        customers.values().forEach(c -> c.put("customFields", c.getJSONObject("customFields").toJSONString()));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** An ordered object from key, value pairs. */
    static JSONObject row(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static JSONObject data(Object data) {
        return row("code", ErrorCode.SUCCESS, "message", "成功", "data", data);
    }

    private static JSONObject ok(String message) {
        return row("code", ErrorCode.SUCCESS, "message", message);
    }

    private static JSONObject page(List<JSONObject> all, Map<String, String> q) {
        int page = number(q, "page", 0), size = number(q, "size", 30);
        if (page < 0 || size < 1) throw new Fail(500, "分页参数错误");
        int from = (int) Math.min(all.size(), (long) page * size), to = Math.min(all.size(), from + size);
        return row("code", ErrorCode.SUCCESS, "message", "成功", "page", row("content", new ArrayList<>(all.subList(from, to)),
                "totalElements", all.size(), "number", page, "size", size));
    }

    private static int number(Map<String, String> q, String key, int absent) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key).trim()) : absent;
        } catch (NumberFormatException e) {
            throw new Fail(500, "参数 " + key + " 应为数字");
        }
    }

    private static String need(Map<String, ?> in, String key) {
        Object v = in.get(key);
        if (v == null || v.toString().isBlank()) throw new Fail(500, "缺少参数 " + key);
        return v.toString().trim();
    }

    /** A copy without the server's own fields. */
    private static JSONObject pub(JSONObject r, String... alsoHidden) {
        JSONObject out = new JSONObject(true);
        out.putAll(r);
        for (String k : List.of("password", "state", "owner", "takeTime", "del")) out.remove(k);
        for (String k : alsoHidden) out.remove(k);
        return out;
    }

    private static List<JSONObject> newestFirst(Collection<JSONObject> rows, Predicate<JSONObject> keep, String by) {
        return rows.stream().filter(keep).sorted(Comparator.comparing((JSONObject r) -> r.getString(by),
                Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed()).toList();
    }

    private static boolean is(Object a, JSONObject r, String key) {
        return a != null && a.equals(r.get(key));
    }

    // users

    synchronized JSONObject user(String token) {
        JSONObject u = users.get(socketUser(token));
        if (u == null) throw new Fail(500, "请先登录");
        return u;
    }

    /** The enabled user a token belongs to, or null. */
    synchronized String socketUser(String token) {
        String id = token == null ? null : tokens.get(token);
        return id != null && is("enabled", users.get(id), "state") ? id : null;
    }

    private JSONObject userBean(JSONObject u) {
        JSONObject b = row("id", u.get("id"), "nickName", u.get("nickName"), "userName", u.get("userName"),
                "email", u.get("email"), "telephone", u.get("telephone"), "phone", u.get("phone"));
        tokens.forEach((t, id) -> {
            if (is(id, u, "id")) b.put("token", t);
        });
        return b;
    }

    private JSONObject byPhone(String phone) {
        return users.values().stream().filter(u -> is(phone, u, "phone")).findFirst().orElse(null);
    }

    private JSONObject signIn(JSONObject u) {
        tokens.values().remove(u.getString("id"));
        tokens.put(UUID.randomUUID().toString().replace("-", ""), u.getString("id"));
        return data(userBean(u));
    }

    synchronized JSONObject sendSmsCode(JSONObject body) {
        String phone = need(body, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Object[]{code, System.currentTimeMillis() + 5 * 60_000L});
        System.out.println("[SMS] 发往 " + phone + " 的验证码: " + code + " (5分钟内有效)");
        return ok("验证码已发送");
    }

    synchronized JSONObject register(JSONObject body) {
        String phone = need(body, "phone"), code = need(body, "code");
        String password = need(body, "password"), nickName = need(body, "nickName");
        Object[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || (long) sent[1] < System.currentTimeMillis()) {
            throw new Fail(ErrorCode.REGISTER_ERROR, "验证码错误或已过期");
        }
        if (byPhone(phone) != null) throw new Fail(ErrorCode.REGISTER_ERROR, "该手机号已注册");
        smsCodes.remove(phone);
        JSONObject u = row("id", "u" + ++seq, "phone", phone, "password", password, "state", "enabled",
                "nickName", nickName, "userName", phone, "email", "", "telephone", phone);
        users.put(u.getString("id"), u);
        return signIn(u);
    }

    synchronized JSONObject login(JSONObject body) {
        String phone = body.getString("phone"), password = body.getString("password");
        if (phone == null || phone.isBlank()) throw new Fail(ErrorCode.USER_NAME_IS_EMPTY, "请输入手机号");
        if (password == null || password.isEmpty()) throw new Fail(ErrorCode.PASSWORD_IS_EMPTY, "请输入密码");
        JSONObject u = byPhone(phone.trim());
        if (u == null) throw new Fail(ErrorCode.USERNAME_DOESNT_EXIST, "用户不存在");
        if (!is(password, u, "password")) throw new Fail(ErrorCode.PASSWORD_ISNT_CORRECT, "密码错误");
        if (is("disabled", u, "state")) throw new Fail(ErrorCode.USER_HASBEEN_DISABLED, "用户已被禁用");
        if (is("deleted", u, "state")) throw new Fail(ErrorCode.USER_HASBEEN_DELETED, "用户已被删除");
        return signIn(u);
    }

    synchronized JSONObject userInfo(JSONObject u) {
        return data(userBean(u));
    }

    synchronized JSONObject updateTelephone(JSONObject u, JSONObject body) {
        String telephone = need(body, "telephone");
        if (!telephone.matches("[0-9+\\-]{3,20}")) throw new Fail(500, "电话号码格式不正确");
        u.put("telephone", telephone);
        return data(userBean(u));
    }

    // high seas

    private JSONObject seaBean(JSONObject sea, String userId) {
        int total = 0, taken = 0, called = 0, mine = 0, today = 0;
        Set<String> takers = new TreeSet<>();
        for (JSONObject c : customers.values()) {
            if (!is(sea.get("id"), c, "highSeaId") || c.getBooleanValue("del")) continue;
            total++;
            if (c.getIntValue("status") == 3) called++;
            if (c.getString("owner") == null) continue;
            taken++;
            takers.add(c.getString("owner"));
            if (is(userId, c, "owner")) {
                mine++;
                if (c.getString("takeTime").startsWith(LocalDate.now().toString())) today++;
            }
        }
        JSONObject b = pub(sea, "agents", "level");
        b.putAll(row("levelTwo", is("level2", sea, "level"), "total", total, "hasTakedCount", taken,
                "notTaked", total - taken, "calledCount", called, "notCalled", total - called,
                "totalUserTakeCount", mine, "todayUserTakeCount", today, "takeAgents", new ArrayList<>(takers)));
        return b;
    }

    private boolean member(JSONObject u, JSONObject sea) {
        return sea.getJSONArray("agents").contains(u.getString("id"));
    }

    synchronized JSONObject highSeas(JSONObject u, Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        if (!type.matches("level[12]")) throw new Fail(500, "type 应为 level1 或 level2");
        return page(seas.values().stream().filter(s -> is(type, s, "level") && member(u, s))
                .map(s -> seaBean(s, u.getString("id"))).toList(), q);
    }

    synchronized JSONObject seaCustomers(JSONObject u, String seaId, Map<String, String> q) {
        if (!seas.containsKey(seaId) || !member(u, seas.get(seaId))) throw new Fail(500, "公海不存在");
        int status = number(q, "status", 0);
        if (status != 0 && status != 2 && status != 3) throw new Fail(500, "status 应为 0、2 或 3");
        return page(newestFirst(customers.values(), c -> is(seaId, c, "highSeaId") && !c.getBooleanValue("del")
                && is(u.get("id"), c, "owner") && (status == 0 || c.getIntValue("status") == status), "updatetime")
                .stream().map(Store::pub).toList(), q);
    }

    private JSONObject customer(String id) {
        JSONObject c = customers.get(id);
        if (c == null || c.getBooleanValue("del")) throw new Fail(500, "客户不存在");
        return c;
    }

    private JSONObject ownCustomer(JSONObject u, String id) {
        JSONObject c = customer(id);
        if (!is(u.get("id"), c, "owner")) throw new Fail(500, "该客户不在你的名下");
        return c;
    }

    synchronized JSONObject highSeaBack(JSONObject u, String customerId) {
        JSONObject c = ownCustomer(u, customerId);
        c.remove("owner");
        c.remove("takeTime");
        return ok("已退回公海");
    }

    synchronized JSONObject highSeaDelete(JSONObject u, String customerId) {
        ownCustomer(u, customerId).put("del", true);
        return ok("已废弃");
    }

    // communication notes

    private JSONObject noteBean(JSONObject n) {
        JSONObject b = pub(n, "callId");
        JSONObject call = calls.get(n.getString("callId"));
        b.put("callDetailDTO", call == null ? null : pub(call));
        return b;
    }

    synchronized JSONObject notes(JSONObject u, String customerId, Map<String, String> q) {
        customer(customerId);
        return page(newestFirst(notes.values(), n -> is(customerId, n, "customerId"), "createTime")
                .stream().map(this::noteBean).toList(), q);
    }

    synchronized JSONObject updateCommunication(JSONObject u, JSONObject body) {
        JSONObject n = notes.get(need(body, "id"));
        if (n == null) throw new Fail(500, "沟通记录不存在");
        JSONObject call = calls.get(n.getString("callId"));
        if (call != null && !is(u.get("id"), call, "userId")) throw new Fail(500, "只能修改自己的沟通记录");
        if (body.getString("communication") == null) throw new Fail(500, "缺少参数 communication");
        n.put("communication", body.getString("communication"));
        return data(noteBean(n));
    }

    // calls

    private void endCall(JSONObject call, int seconds) {
        openCalls.remove(call.getString("id"));
        call.putAll(row("billingInSec", seconds, "durationInSec", seconds, "bridged", seconds > 0,
                "hangupCause", seconds > 0 ? "NORMAL_CLEARING" : "NO_ANSWER", "hangupTime", now(), "updateTime", now()));
    }

    synchronized JSONObject bindCall(JSONObject u, JSONObject body) {
        String callee = need(body, "callee").replaceAll("[\\s-]", "");
        if (!callee.matches("\\+?\\d{3,20}")) throw new Fail(500, "被叫号码格式不正确");
        String userId = u.getString("id");
        // an agent makes one call at a time: one still open from before ended unanswered
        new ArrayList<>(openCalls.keySet()).stream().map(calls::get).filter(c -> is(userId, c, "userId"))
                .forEach(c -> endCall(c, 0));
        Set<Object> busy = new HashSet<>();
        openCalls.keySet().forEach(id -> busy.add(calls.get(id).get("dnbr")));
        String xNumber = middleNumbers.stream().filter(n -> !busy.contains(n)).findFirst()
                .orElseThrow(() -> new Fail(500, "暂无空闲中间号，请稍后再试"));
        JSONObject cust = null;
        for (JSONObject c : customers.values()) {
            if (!c.getBooleanValue("del") && is(callee, c, "realMobileNumber") && (cust == null || is(userId, c, "owner"))) {
                cust = c;
            }
        }
        JSONObject call = row("id", "c" + ++seq, "uuid", UUID.randomUUID().toString(), "userId", userId, "orgId", orgId,
                "agentUserName", u.get("userName"), "agentUnames", u.get("nickName"), "direction", "outbound",
                "ani", u.get("telephone"), "dnbr", xNumber, "dnis", callee, "contactName", cust == null ? "" : cust.get("name"),
                "context", body.getString("callMod"), "billingInSec", -1, "createTime", now(), "updateTime", now());
        calls.put(call.getString("id"), call);
        openCalls.put(call.getString("id"), System.currentTimeMillis());
        if (cust != null) {
            JSONObject n = row("id", "n" + ++seq, "customerId", cust.get("id"), "callId", call.get("id"),
                    "communication", "", "createTime", now());
            notes.put(n.getString("id"), n);
        }
        return data(row("xNumber", xNumber, "hidePhone", cust != null && seas.get(cust.getString("highSeaId")).getBooleanValue("hidePhoneNumber"),
                "callId", call.get("id"), "contactId", cust == null ? "" : cust.get("id")));
    }

    synchronized JSONObject updateLastCallTime(JSONObject u, String customerId) {
        JSONObject c = customer(customerId);
        for (Map.Entry<String, Long> open : new ArrayList<>(openCalls.entrySet())) {
            JSONObject call = calls.get(open.getKey());
            if (is(u.get("id"), call, "userId") && is(c.get("realMobileNumber"), call, "dnis")) {
                endCall(call, (int) ((System.currentTimeMillis() - open.getValue()) / 1000));
            }
        }
        c.put("status", 3);
        c.put("updatetime", now());
        return data(row("id", customerId, "updatetime", c.get("updatetime")));
    }

    synchronized JSONObject callRecords(JSONObject u, Map<String, String> q) {
        return page(newestFirst(calls.values(), c -> is(u.get("id"), c, "userId"), "createTime")
                .stream().map(Store::pub).toList(), q);
    }

    private static String time(Map<String, String> q, String key) {
        try {
            return LocalDateTime.parse(need(q, key), TIME).format(TIME);
        } catch (DateTimeParseException e) {
            throw new Fail(500, key + " 应为 yyyy-MM-dd HH:mm:ss");
        }
    }

    synchronized JSONObject statistics(JSONObject u, Map<String, String> q) {
        String start = time(q, "startTime"), end = time(q, "endTime");
        if (start.compareTo(end) > 0) throw new Fail(500, "开始时间晚于结束时间");
        int[] in = new int[4], out = new int[4]; // count, answered, missed, seconds
        for (JSONObject c : calls.values()) {
            String at = c.getString("createTime");
            if (!is(u.get("id"), c, "userId") || at.compareTo(start) < 0 || at.compareTo(end) > 0) continue;
            int[] n = is("inbound", c, "direction") ? in : out;
            int sec = c.getIntValue("billingInSec");
            n[0]++;
            n[1] += sec > 0 ? 1 : 0;
            n[2] += sec == 0 ? 1 : 0;
            n[3] += Math.max(sec, 0);
        }
        return data(row("calloutCount", out[0], "successCallOutCount", out[1], "misscallOutCount", out[2],
                "totalCallOutTime", out[3], "callinCount", in[0], "successCallInCount", in[1], "misscallInCount", in[2],
                "totalCallInTime", in[3], "startTime", start, "endTime", end, "userId", u.get("id"), "orgId", orgId));
    }

    // pushes

    synchronized JSONObject pushSimCall(JSONObject body) {
        JSONObject u = body.getString("userId") != null ? users.get(body.getString("userId"))
                : body.getString("phone") != null ? byPhone(body.getString("phone")) : null;
        if (u == null) throw new Fail(500, "用户不存在");
        JSONObject c = customer(need(body, "contactId"));
        Map<String, Object> msg = row("mobile", c.get("realMobileNumber"), "contactId", c.get("id"));
        return ok("sent to " + pusher.apply(u.getString("id"), msg));
    }
}
