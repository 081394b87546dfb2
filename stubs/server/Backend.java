// Part of the backend stand-in (see HcxServer): the in-memory state loaded from seed.json and one small
// handler per HcxAPI path, each doing the work its name says.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import server.HcxServer.Fail;
import server.HcxServer.Req;

final class Backend {

    static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private interface Route {
        Object run(Req r, JsonObject me);
    }

    /** Passenger trip status (DibaTripInfo): waiting for a driver, taken, driver at the start, paid, cancelled. */
    static final String WAITING = "0", TAKEN = "1", AT_START = "2", PAID = "4", CANCELLED = "5";
    /** Diba line trip status: 0 cancelled, 1 waiting to depart, 2 departed, 3 arrived, 4 finished. */
    static final String LINE_CANCELLED = "0", LINE_WAITING = "1", LINE_DEPARTED = "2", LINE_ARRIVED = "3", LINE_DONE = "4";
    private static final String POLL_TRIP = "driver/taxi/getPassengerTripByPolling";
    /** A trip poll with nothing to hand out is held this long (a long poll), so the app's re-poll does not spin. */
    private static final long POLL_HOLD_MS = 3000;

    private final String base;
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private JsonObject dicts = new JsonObject();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Set<String>> offered = new HashMap<>();
    /** Drivers whose position has come in since they went on duty. */
    private final Set<String> located = new HashSet<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Backend(String base) {
        this.base = base;
        String text = new String(resource("seed.json"), StandardCharsets.UTF_8)
                .replace("{base}", base).replace("{today}", today());
        JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
        for (String key : seed.keySet()) {
            if (!seed.get(key).isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(key)) rows.add(e.getAsJsonObject());
            db.put(key, rows);
        }
        if (seed.has("dicts")) dicts = seed.getAsJsonObject("dicts");
        // The areas the app's assets hold (areatype.json, copied beside this file by the build).
        for (JsonElement e : new JsonParser().parse(new String(resource("areatype.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            rows("areas").add(e.getAsJsonObject());
        }
        for (JsonObject u : rows("users")) if (!str(u, "token").isEmpty()) tokens.put(str(u, "token"), str(u, "registerUserId"));
        for (JsonObject f : rows("files")) files.put("files/" + str(f, "name"), new StoredFile(str(f, "type"), resource(str(f, "resource"))));
        routes();
    }

    StoredFile file(String path) {
        return files.get(path);
    }

    /** Runs the path's handler; a logged-in path first finds the user by token (unknown: 401). */
    JsonElement call(Req r) {
        Route route = routes.get(r.path);
        if (route == null) throw new Fail(404, "接口不存在: " + r.path);
        JsonElement data;
        synchronized (this) {
            JsonObject me = null;
            if (!open.contains(r.path)) {
                me = find("users", "registerUserId", tokens.get(r.token));
                if (me == null) throw new Fail(401, "登录已失效，请重新登录");
            }
            Object result = route.run(r, me);
            data = result == null ? null : HcxServer.GSON.toJsonTree(result);
        }
        if (data == null && r.path.equals(POLL_TRIP)) {
            try {
                Thread.sleep(POLL_HOLD_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return data;
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    private void open(String path, Route route) {
        open.add(path);
        routes.put(path, route);
    }

    private void routes() {
        // --- account ---
        open("common/verifyCode/sendVerifyCode", (r, me) -> {
            // Unlike a real SMS service, nothing reaches the phone: the six-digit code is only
            // printed to standard output and returned as the reply's data.
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(r.get("phone"), code);
            System.out.println("[sms] to " + r.get("phone") + " (" + r.get("type") + "): code " + code);
            return code;
        });
        open("driver/register/user/validateCodeLogin", (r, me) -> {
            checkCode(r);
            JsonObject user = find("users", "phone", r.get("phone"));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("registerUserId", id("U"));
                user.addProperty("phone", r.get("phone"));
                user.addProperty("nickname", r.get("phone"));
                user.addProperty("sex", "1");
                user.addProperty("userClassify", "0");
                user.addProperty("createTime", now());
                rows("users").add(user);
            }
            return login(user);
        });
        open("driver/register/user/passwordLogin", (r, me) -> {
            JsonObject user = find("users", "phone", r.get("phone"));
            if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(r.get("password"))) {
                throw new Fail("账号或密码错误");
            }
            return login(user);
        });
        open("driver/register/user/setPassword", (r, me) -> {
            checkCode(r);
            need("users", "phone", r.get("phone"), "该手机号未注册").addProperty("password", r.get("password"));
            return null;
        });
        on("driver/register/user/findRegisterUser", (r, me) -> pub(me));
        on("driver/register/user/modifyUserInfo", (r, me) -> {
            for (String key : Arrays.asList("headPortrait", "nickname", "sex", "age", "company", "occupation", "trade", "personalSignature")) {
                if (r.json.has(key)) me.addProperty(key, r.get(key));
            }
            me.addProperty("modifyTime", now());
            return pub(me);
        });

        // --- common ---
        open("common/dict/getDictByType", (r, me) -> dicts.has(r.get("type")) ? dicts.get(r.get("type")) : new JsonArray());
        open("common/ad/findByClassify", (r, me) -> filter(rows("ads"), o -> r.get("classify").isEmpty() || str(o, "classify").equals(r.get("classify"))));
        on("common/file/upload", (r, me) -> {
            if (r.file == null) throw new Fail("没有文件");
            String name = "files/" + id("F") + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, new StoredFile(r.fileType.isEmpty() ? "application/octet-stream" : r.fileType, r.file));
            return base + name;
        });
        on("common/myMessage/getMyMessage", (r, me) -> page(newest(mine("messages", me)), r, 1));
        on("common/myMessage/setMessageRead", (r, me) -> {
            need("messages", "id", r.get("messageId"), "消息不存在").addProperty("readStatus", "1");
            return null;
        });
        on("common/complaint/getComplaintPage", (r, me) -> page(newest(mine("complaints", me)), r, 1));
        on("common/complaint/addComplaint", (r, me) -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", id("C"));
            c.addProperty("registerUserId", uid(me));
            c.addProperty("content", r.get("content"));
            c.addProperty("createTime", now());
            rows("complaints").add(c);
            return null;
        });
        on("common/pollingGetMessage", (r, me) -> {
            JsonObject push = find("pushes", "registerUserId", uid(me));
            if (push != null) rows("pushes").remove(push);
            return push;
        });

        // --- purse ---
        on("common/purse/getMyPurse", (r, me) -> wallet(me));
        on("common/purse/getPurseDetail", (r, me) -> page(newest(filter(mine("purseDetails", me), o ->
                (r.get("startDate").isEmpty() || str(o, "createTime").compareTo(r.get("startDate")) >= 0)
                        && (r.get("endDate").isEmpty() || day(o, "createTime").compareTo(r.get("endDate")) <= 0))), r, 1));
        on("common/purse/extract", (r, me) -> {
            BigDecimal money = money(r.get("money"));
            if (money.signum() <= 0) throw new Fail("请输入正确的提现金额");
            if (money.compareTo(new BigDecimal(str(purse(me), "accountBalance"))) > 0) throw new Fail("余额不足");
            JsonObject record = book(me, money.negate(), "2", "提现到" + r.get("bankName") + " " + r.get("bankCardNo"), "");
            JsonObject reply = wallet(me);
            for (String key : record.keySet()) reply.add(key, record.get(key));
            return reply;
        });

        // --- car ---
        on("driver/car/apply", (r, me) -> {
            JsonObject info = r.json.deepCopy();
            JsonObject car = info.has("registerCarDTO") && info.get("registerCarDTO").isJsonObject()
                    ? info.getAsJsonObject("registerCarDTO") : new JsonObject();
            JsonObject old = carById(str(car, "carId"));
            if (old != null && str(dto(old), "registerUserId").equals(uid(me))) {
                rows("cars").remove(old);
                car.addProperty("createTime", str(dto(old), "createTime"));
            } else {
                car.addProperty("carId", id("CAR"));
                car.addProperty("createTime", now());
            }
            car.addProperty("registerUserId", uid(me));
            JsonObject area = find("areas", "uid", str(car, "areaUid"));
            car.addProperty("areaName", area == null ? "" : str(area, "name"));
            car.addProperty("auditStatus", "0");
            car.addProperty("modifyTime", now());
            info.add("registerCarDTO", car);
            rows("cars").add(info);
            return info;
        });
        on("driver/car/findRegisterCarAllInfoByRegisterCarId", (r, me) -> {
            JsonObject car = carById(r.get("registerCarId"));
            if (car == null) throw new Fail("车辆信息不存在");
            return car;
        });

        // --- taxi ---
        on("driver/taxi/startBiz", (r, me) -> {
            me.addProperty("businessStatus", "1");
            offered.remove(uid(me));
            located.remove(uid(me));
            return null;
        });
        on("driver/taxi/endBiz", (r, me) -> {
            if (!str(me, "businessStatus").equals("1")) throw new Fail("当前未在听单");
            me.addProperty("businessStatus", "0");
            return null;
        });
        on("driver/taxi/uploadLocation", (r, me) -> {
            me.addProperty("latitude", r.get("latitude"));
            me.addProperty("longitude", r.get("longitude"));
            located.add(uid(me));
            return null;
        });
        on("driver/taxi/getHomeInfo", (r, me) -> {
            List<JsonObject> mine = where("taxiTrips", "driverUserId", uid(me));
            JsonObject home = new JsonObject();
            home.addProperty("tadyTripCount", filter(mine, o -> str(o, "createTime").startsWith(today())).size());
            home.add("tripAndTaxiCarInfos", tree(map(filter(newest(mine), o -> str(o, "status").equals(TAKEN) || str(o, "status").equals(AT_START)), this::tripInfo)));
            return home;
        });
        // Hands each waiting trip once to each on-duty driver whose position has come in since startBiz (dispatch
        // needs it), again after the next startBiz; else data null.
        on(POLL_TRIP, (r, me) -> {
            if (!str(me, "businessStatus").equals("1") || !located.contains(uid(me))) return null;
            Set<String> seen = offered.computeIfAbsent(uid(me), k -> new HashSet<>());
            for (JsonObject trip : rows("taxiTrips")) {
                if (str(trip, "status").equals(WAITING) && seen.add(str(trip, "tripId"))) {
                    JsonObject poll = new JsonObject();
                    poll.addProperty("id", str(trip, "tripId"));
                    for (String key : Arrays.asList("passengerUserId", "startAddress", "startLatitude", "startLongitude", "endAddress",
                            "endLatitude", "endLongitude", "subscribeDate", "tripMileage", "ivrContent")) {
                        poll.addProperty(key, str(trip, key));
                    }
                    return poll;
                }
            }
            return null;
        });
        on("driver/taxi/takeTrip", (r, me) -> {
            JsonObject trip = find("taxiTrips", "tripId", r.get("tripId"));
            if (trip == null || !str(trip, "status").equals(WAITING)) return null;
            trip.addProperty("driverUserId", uid(me));
            trip.addProperty("status", TAKEN);
            return tripInfo(trip);
        });
        on("driver/taxi/getPassengerTripInfo", (r, me) -> tripInfo(taxiTrip(r)));
        on("driver/taxi/getPassengerLocation", (r, me) -> {
            JsonObject trip = taxiTrip(r);
            JsonObject passenger = find("users", "registerUserId", str(trip, "passengerUserId"));
            boolean known = passenger != null && !str(passenger, "latitude").isEmpty();
            JsonObject loc = new JsonObject();
            loc.addProperty("latitude", known ? str(passenger, "latitude") : str(trip, "startLatitude"));
            loc.addProperty("longitude", known ? str(passenger, "longitude") : str(trip, "startLongitude"));
            return loc;
        });
        on("driver/taxi/arrive", (r, me) -> {
            JsonObject trip = myTrip(r, me);
            if (!str(trip, "status").equals(TAKEN)) throw new Fail("当前行程状态不能到达");
            trip.addProperty("status", AT_START);
            return tripInfo(trip);
        });
        on("driver/taxi/cancelTrip", (r, me) -> {
            JsonObject trip = myTrip(r, me);
            if (!str(trip, "status").equals(TAKEN) && !str(trip, "status").equals(AT_START)) throw new Fail("当前行程不能取消");
            trip.addProperty("status", CANCELLED);
            return tripInfo(trip);
        });
        on("driver/taxi/charge", (r, me) -> {
            JsonObject trip = myTrip(r, me);
            if (!str(trip, "status").equals(AT_START)) throw new Fail("当前行程不能收款");
            book(me, money(str(trip, "price")), "1", "出租车行程收入", str(trip, "tripId"));
            paid(trip).addProperty("payType", r.get("type"));
            return tripInfo(trip);
        });
        on("driver/myInfo/getTaxiTrips", (r, me) -> page(map(newest(where("taxiTrips", "driverUserId", uid(me))), this::tripInfo), r, 0));

        // --- diba (shuttle line) ---
        on("driver/deba/getHomeInfo", (r, me) -> {
            List<JsonObject> mine = where("lineTrips", "registerUserId", uid(me));
            JsonObject home = new JsonObject();
            home.addProperty("tadyTripCount", filter(mine, o -> isToday(str(o, "actionTime"))).size());
            home.addProperty("debaLineCount", where("debaLines", "registerUserId", uid(me)).size());
            home.add("debaLineTripAndPassengerTripDTOS", tree(map(filter(newest(mine),
                    o -> Arrays.asList(LINE_WAITING, LINE_DEPARTED, LINE_ARRIVED).contains(str(o, "status"))), o -> {
                        // The home rows show their details mark; the other line-trip replies do not.
                        JsonObject row = lineInfo(o);
                        row.addProperty("show", true);
                        return row;
                    })));
            return home;
        });
        on("driver/myInfo/getDebaLineTrips", (r, me) -> page(map(newest(where("lineTrips", "registerUserId", uid(me))), this::lineInfo), r, 1));
        on("driver/deba/getLineTrip", (r, me) -> lineInfo(lineTrip(r)));
        on("driver/deba/publish", (r, me) -> {
            JsonObject trip = r.json.deepCopy();
            trip.addProperty("lineTripId", id("LT"));
            trip.addProperty("registerUserId", uid(me));
            trip.addProperty("status", LINE_WAITING);
            if (str(trip, "endValidDate").isEmpty()) trip.addProperty("endValidDate", str(trip, "actionTime"));
            trip.addProperty("createTime", now());
            rows("lineTrips").add(trip);
            return trip;
        });
        on("driver/deba/starTrip", (r, me) -> step(r, LINE_WAITING, LINE_DEPARTED, "当前行程不能出发"));
        on("driver/deba/arrive", (r, me) -> step(r, LINE_DEPARTED, LINE_ARRIVED, "当前行程不能到达"));
        on("driver/deba/cancelLineTrip", (r, me) -> {
            JsonObject line = lineTrip(r);
            if (!str(line, "status").equals(LINE_WAITING)) throw new Fail("当前行程不能取消");
            line.addProperty("status", LINE_CANCELLED);
            for (JsonObject p : where("dibaTrips", "lineTripId", str(line, "lineTripId"))) p.addProperty("status", CANCELLED);
            return lineInfo(line);
        });
        on("driver/deba/charge", (r, me) -> {
            JsonObject line = lineTrip(r);
            JsonObject trip = need("dibaTrips", "tripId", r.get("tripId"), "乘客行程不存在");
            if (str(trip, "payStatus").equals("1")) throw new Fail("该乘客已支付");
            book(me, money(str(trip, "price")), "1", "拼车行程收入", str(trip, "tripId"));
            paid(trip);
            if (str(line, "status").equals(LINE_ARRIVED)
                    && filter(where("dibaTrips", "lineTripId", str(line, "lineTripId")), o -> !str(o, "payStatus").equals("1")).isEmpty()) {
                line.addProperty("status", LINE_DONE);
            }
            return lineInfo(line);
        });
        on("driver/debaLine/getMyLine", (r, me) -> page(newest(where("debaLines", "registerUserId", uid(me))), r, 1));
        on("driver/debaLine/getMyLineForSelect", (r, me) -> page(newest(filter(where("debaLines", "registerUserId", uid(me)),
                o -> str(o, "endValidDate").isEmpty() || str(o, "endValidDate").compareTo(today()) >= 0)), r, 1));
        on("driver/debaLine/modifyLine", (r, me) -> {
            JsonObject line = find("debaLines", "lineId", r.get("lineId"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("lineId", id("L"));
                line.addProperty("createTime", now());
                rows("debaLines").add(line);
            }
            for (String key : r.json.keySet()) if (!key.equals("lineId")) line.add(key, r.json.get(key));
            line.addProperty("registerUserId", uid(me));
            return line;
        });
        on("driver/debaLine/deleteLine", (r, me) -> remove("debaLines", "lineId", r.get("lineId"), "registerUserId", me));

        // --- truck ---
        on("driver/myInfo/getTruckHomeInfo", (r, me) -> {
            JsonObject home = new JsonObject();
            home.addProperty("tadyTripCount", filter(where("truckLineTrips", "userId", uid(me)), o -> str(o, "actionTime").startsWith(today())).size());
            home.addProperty("debaLineCount", where("truckLines", "userId", uid(me)).size());
            home.add("debaLineTripAndPassengerTripDTOS", new JsonArray());
            return home;
        });
        on("driver/truck/findTruckLinesByPage", (r, me) -> page(newest(where("truckLines", "userId", uid(me))), r, 1));
        on("driver/truck/findTruckLineTripsByPage", (r, me) -> page(newest(where("truckLineTrips", "userId", uid(me))), r, 1));
        on("driver/truck/addLine", (r, me) -> addTruck("truckLines", "lineId", "TL", r, me));
        on("driver/truck/addTruckLineTrip", (r, me) -> addTruck("truckLineTrips", "lineTripId", "TT", r, me));
        on("driver/truck/deleteLine", (r, me) -> remove("truckLines", "lineId", r.get("lineId"), "userId", me));
        on("driver/truck/deleteTruckLineTrip", (r, me) -> remove("truckLineTrips", "lineTripId", r.get("lineTripId"), "userId", me));
    }

    // --- handler helpers ---

    private void checkCode(Req r) {
        String code = codes.get(r.get("phone"));
        if (code == null || !code.equals(r.get("code"))) throw new Fail("验证码错误");
    }

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid(user));
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.add("registerUserDTO", pub(user));
        JsonObject car = null;
        for (JsonObject c : rows("cars")) {
            if (!str(dto(c), "registerUserId").equals(uid(user))) continue;
            if (car == null || !str(dto(car), "auditStatus").equals("1")) car = c;
        }
        info.add("registerCarDTO", car == null ? null : dto(car).deepCopy());
        return info;
    }

    /** The user as the app sees it: no password. */
    private static JsonObject pub(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("token");
        return copy;
    }

    private JsonObject purse(JsonObject me) {
        JsonObject purse = find("purses", "registerUserId", uid(me));
        if (purse == null) {
            purse = new JsonObject();
            purse.addProperty("purseId", id("P"));
            purse.addProperty("registerUserId", uid(me));
            purse.addProperty("accountBalance", "0.00");
            purse.addProperty("debt", 0);
            rows("purses").add(purse);
        }
        return purse;
    }

    private JsonObject wallet(JsonObject me) {
        BigDecimal income = BigDecimal.ZERO, take = BigDecimal.ZERO;
        for (JsonObject d : filter(mine("purseDetails", me), o -> str(o, "createTime").startsWith(today()))) {
            if (str(d, "detailsClassify").equals("1")) income = income.add(money(str(d, "money")));
            else take = take.add(money(str(d, "money")));
        }
        JsonObject w = new JsonObject();
        w.add("purseDTO", purse(me).deepCopy());
        w.addProperty("todayIncome", income.setScale(2).toPlainString());
        w.addProperty("todayTake", take.setScale(2).toPlainString());
        return w;
    }

    /** Credits (positive) or debits (negative) the purse and writes the purse record. */
    private JsonObject book(JsonObject me, BigDecimal amount, String classify, String content, String orderNo) {
        JsonObject purse = purse(me);
        purse.addProperty("accountBalance", new BigDecimal(str(purse, "accountBalance")).add(amount).setScale(2).toPlainString());
        JsonObject d = new JsonObject();
        d.addProperty("purseId", str(purse, "purseId"));
        d.addProperty("registerUserId", uid(me));
        d.addProperty("detailsClassify", classify);
        d.addProperty("money", amount.abs().setScale(2).toPlainString());
        d.addProperty("orderNo", orderNo.isEmpty() ? id("NO") : orderNo);
        d.addProperty("detailsContent", content);
        d.addProperty("createTime", now());
        rows("purseDetails").add(d);
        return d;
    }

    /** A charged trip: paid, finished, the driver's part done (driverStatus 3). */
    private static JsonObject paid(JsonObject trip) {
        trip.addProperty("status", PAID);
        trip.addProperty("payStatus", "1");
        trip.addProperty("driverStatus", 3);
        return trip;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonObject dto(JsonObject carAndUser) {
        return carAndUser.getAsJsonObject("registerCarDTO");
    }

    private JsonObject carById(String carId) {
        for (JsonObject c : rows("cars")) if (!carId.isEmpty() && str(dto(c), "carId").equals(carId)) return c;
        return null;
    }

    private JsonObject taxiTrip(Req r) {
        return need("taxiTrips", "tripId", r.get("tripId"), "行程不存在");
    }

    private JsonObject myTrip(Req r, JsonObject me) {
        JsonObject trip = taxiTrip(r);
        if (!str(trip, "driverUserId").equals(uid(me))) throw new Fail("不是您的行程");
        return trip;
    }

    /** A trip with its passenger (TripAndPassengerInfo). */
    private JsonObject tripInfo(JsonObject trip) {
        JsonObject info = new JsonObject();
        JsonObject passenger = find("users", "registerUserId", str(trip, "passengerUserId"));
        info.add("passengerUserInfo", passenger == null ? null : pub(passenger));
        info.add("trip", trip.deepCopy());
        return info;
    }

    private JsonObject lineTrip(Req r) {
        return need("lineTrips", "lineTripId", r.get("lineTripId"), "行程不存在");
    }

    /** A line trip with its passengers' trips (DibaTripAndPeopleInfo). */
    private JsonObject lineInfo(JsonObject line) {
        JsonObject info = new JsonObject();
        info.add("debaLineTripDTO", line.deepCopy());
        info.add("tripAndPassengerInfoDTOS", tree(map(where("dibaTrips", "lineTripId", str(line, "lineTripId")), this::tripInfo)));
        info.addProperty("show", false);
        return info;
    }

    private JsonObject step(Req r, String from, String to, String refusal) {
        JsonObject line = lineTrip(r);
        if (!str(line, "status").equals(from)) throw new Fail(refusal);
        line.addProperty("status", to);
        return lineInfo(line);
    }

    private JsonObject addTruck(String table, String key, String prefix, Req r, JsonObject me) {
        JsonObject line = r.json.deepCopy();
        line.remove("isShow");
        line.addProperty(key, id(prefix));
        line.addProperty("userId", uid(me));
        line.addProperty("createTime", now());
        rows(table).add(line);
        return line;
    }

    private Object remove(String table, String key, String value, String owner, JsonObject me) {
        JsonObject row = need(table, key, value, "线路不存在");
        if (!str(row, owner).equals(uid(me))) throw new Fail("不是您的线路");
        rows(table).remove(row);
        return null;
    }

    /** One page: pageNum counted from first (as the caller counts), pageSize rows, isLastPage. */
    private static JsonObject page(List<JsonObject> all, Req r, int first) {
        int size = Math.max(1, number(r.get("pageSize"), 10));
        int index = Math.max(0, number(r.get("pageNum"), first) - first);
        int from = Math.min(all.size(), index * size), to = Math.min(all.size(), from + size);
        JsonObject page = new JsonObject();
        page.add("list", tree(all.subList(from, to)));
        page.addProperty("isLastPage", to >= all.size());
        page.addProperty("pageNum", index + first);
        page.addProperty("pageSize", size);
        page.addProperty("total", all.size());
        return page;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // --- table helpers ---

    private List<JsonObject> rows(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : rows(table)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    private JsonObject need(String table, String key, String value, String refusal) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new Fail(refusal);
        return o;
    }

    private List<JsonObject> where(String table, String key, String value) {
        return filter(rows(table), o -> str(o, key).equals(value));
    }

    private List<JsonObject> mine(String table, JsonObject me) {
        return where(table, "registerUserId", uid(me));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (keep.test(o)) out.add(o);
        return out;
    }

    /** Rows are kept in the order they were made, so the newest come last. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> fn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(fn.apply(o));
        return out;
    }

    private static JsonElement tree(Object value) {
        return HcxServer.GSON.toJsonTree(value);
    }

    /** The date part of a "yyyy-MM-dd HH:mm:ss" time. */
    private static String day(JsonObject o, String key) {
        String time = str(o, key);
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String uid(JsonObject user) {
        return str(user, "registerUserId");
    }

    private String id(String prefix) {
        return prefix + (nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Whether a date is today, written padded or as the diba form writes it ("2030-1-7"). */
    private static boolean isToday(String date) {
        String[] p = date.split("[- ]");
        return p.length >= 3 && String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2])).equals(today());
    }

    private static byte[] resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing classpath resource server/" + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
