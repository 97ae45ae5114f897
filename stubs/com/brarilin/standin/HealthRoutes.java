package com.brarilin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.brarilin.standin.ApiStandInServer.*;

/**
 * Stand-in for the app's REST server, for tests and the start command: health home, doctors,
 * reports, blood pressure and sugar, gene kits, lectures, data reports, self-uploaded records,
 * step activities and health services.
 */
class HealthRoutes {

    static void register(ApiStandInServer s) {
        s.on("doctor/v7/get", c -> {
            JsonObject home = s.seed.getAsJsonObject("healthHome").deepCopy();
            home.add("doctorInfosData", s.seedList("doctors"));
            home.add("healthLecture", s.seedList("lectures").get(0));
            home.add("abnormalSaleData", traced(s, c));
            JsonObject quota = home.getAsJsonObject("healthQuotaData");
            quota.add("xueYaLast", last(ofUser(c, "xueya")));
            quota.add("xueTangLast", last(ofUser(c, "xuetang")));
            return ok(home);
        });
        s.on("doctor/v7/list", c -> ok(s.seedList("doctors")));
        s.on("doctor/aid/card", c -> ok(s.seed.get("aidCardUrl").getAsString() + "?userId=" + c.user.get("userId").getAsString()));
        s.on("doctor/listHealthPlan", c -> ok(s.seed.get("healthPlan")));
        s.on("abnormality/traced", c -> ok(traced(s, c)));

        // reports
        s.on("reports/withtime", c -> ok(ofIdNumber(s.seedList("reports"), "idCard", c.p("idNumber"))));
        s.on("report/getuserabnormalitem", c -> {
            // The seed's items are each those of one ID number; another has none.
            JsonArray items = ofIdNumber(s.seedList("abnormalItems"), "idNumber", c.p("idNumber"));
            return items.size() > 0 ? items.get(0) : obj("allItems", new JsonArray());
        });
        s.on("tap/get", c -> obj("errorCode", 0, "data", c.list("checkCards")));
        s.on("definedreport/get/", c -> {
            JsonObject r = find(c.list("definedReports"), "id", c.tail);
            if (r == null) {
                throw new Fail(400, "JJK3N1002", "no such report: " + c.tail);
            }
            return r;
        });
        s.on("definedreport/add", c -> {
            // The app names a new report with its own id and sends that id again when it edits one.
            JsonObject r = find(c.list("definedReports"), "id", c.p("reportId"));
            if (r == null) {
                r = obj("id", c.p("reportId"), "pics", new JsonArray());
                c.list("definedReports").add(r);
            }
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (e.getKey().startsWith("images")) {
                    r.getAsJsonArray("pics").add(obj("id", s.nextId(), "picurl", "http://static.health-app.example/report/" + e.getValue()));
                }
            }
            r.addProperty("type", c.i("type", 0));
            r.addProperty("title", decode(c.p("title")));
            r.addProperty("content", decode(c.p("content")));
            return obj("result", "1", "picResult", obj("result", "1"));
        });
        s.on("reportpic/delete", c -> {
            boolean removed = false;
            for (JsonElement r : c.list("definedReports")) {
                for (String id : c.p("ids").split(",")) {
                    JsonObject pic = find(r.getAsJsonObject().getAsJsonArray("pics"), "id", id);
                    removed |= pic != null && r.getAsJsonObject().getAsJsonArray("pics").remove(pic);
                }
            }
            return obj("result", removed);
        });

        // blood pressure and sugar
        s.on("service/xueya/add", c -> {
            float h = Float.parseFloat(c.p("hVal")), l = Float.parseFloat(c.p("lVal"));
            return ok(record(s, c, "xueya", obj("hVal", c.p("hVal"), "lVal", c.p("lVal"),
                    "description", h >= 140 || l >= 90 ? "偏高" : h < 90 || l < 60 ? "偏低" : "正常")));
        });
        s.on("service/xuetang/add", c -> {
            float v = Float.parseFloat(c.p("val"));
            float high = c.p("recordPeriod").contains("餐前") ? 6.1f : 7.8f;
            return ok(record(s, c, "xuetang", obj("val", c.p("val"), "recordPeriod", c.p("recordPeriod"),
                    "description", v >= high ? "偏高" : v < 3.9f ? "偏低" : "正常")));
        });
        s.on("service/xueya/getall", c -> ok(page(newestFirst(ofUser(c, "xueya")), c.i("startIndex", 0), c.i("itemCount", 20))));
        s.on("service/xuetang/getall", c -> ok(page(newestFirst(ofUser(c, "xuetang")), c.i("startIndex", 0), c.i("itemCount", 20))));
        s.on("service/xueya/getsummary", c -> ok(summary(c, "xueya", "hVal", "lVal")));
        s.on("service/xuetang/getsummary", c -> ok(summary(c, "xuetang", "val")));
        s.on("service/dataPower/list", c -> ok(ShopRoutes.pageOf(AccountRoutes.byKey(AccountRoutes.byKey(s.seedList("dataPower"),
                "itemType", c.p("itemType")), "timeType", c.p("timeType")), c.i("page", 1), c.i("size", 10))));
        s.on("service/dataPower/newest", c -> {
            JsonArray of = AccountRoutes.byKey(s.seedList("dataPower"), "itemType", c.p("itemType"));
            return ok(obj("newestReport", of.size() > 0 ? of.get(0) : null, "itemList", s.seed.get("dataPowerItems")));
        });

        // lectures
        s.on("service/healthLectureList", c -> ok(obj("bannerImageUrl", s.seed.get("lectureBanner"),
                "healthLectureList", ShopRoutes.pageOf(s.seedList("lectures"), c.i("page", 1), c.i("size", 20)))));
        s.on("service/healthLecture", c -> ok(find(s.seedList("lectures"), "id", c.p("id"))));

        // gene kits
        s.on("gens/getusergens", c -> ok(c.list("gens")));
        s.on("gens/getgensbindinfo", c -> ok(gene(c, c.p("gensBindId"))));
        s.on("gens/verifycode", c -> {
            if (!s.seedList("geneKitCodes").contains(new JsonPrimitive(c.p("code")))) {
                return refused("检测盒编码无效");
            }
            return find(c.list("gens"), "gensCode", c.p("code")) != null ? refused("该检测盒已绑定") : ok(null);
        });
        s.on("gens/confirmbind", c -> {
            JsonObject g = c.p("id").isEmpty() ? null : gene(c, c.p("id"));
            if (g == null) {
                g = obj("id", s.nextId(), "status", 1, "bindStatus", 2, "productName", s.seed.get("geneProductName"),
                        "time", LocalDate.now().toString(), "highRisk", 0, "lowRisk", 0, "normalRisk", 0);
                c.list("gens").add(g);
            } else {
                g.addProperty("status", 2);
                g.addProperty("bindStatus", 5);
                g.addProperty("logisticsCode", c.p("logisticsCode"));
                g.addProperty("logisticsComp", c.p("logisticsComp"));
            }
            for (String key : new String[]{"userName", "userSex", "userNation", "userAge", "idType", "idNo",
                    "phoneNumber", "gensCode", "isOwner"}) {
                g.addProperty(key, c.p(key));
            }
            g.addProperty("barCode", c.p("gensCode"));
            g.addProperty("userId", c.user.get("userId").getAsString());
            g.add("idNumber", g.get("idNo"));
            g.add("checkerPhone", g.get("phoneNumber"));
            return ok(g);
        });
        s.on("gens/updatestatusinfo", c -> {
            JsonObject g = gene(c, c.p("id"));
            g.addProperty("bindStatus", c.i("status", 0));
            return ok(g);
        });
        s.on("gens/getreportbyemail", c -> {
            JsonObject g = find(c.list("gens"), "gensCode", c.p("gensCode"));
            if (g == null || g.get("status").getAsInt() != 4) {
                return refused("报告尚未生成");
            }
            c.list("mailedReports").add(obj("gensCode", c.p("gensCode"), "email", c.p("email")));
            return ok(null);
        });
        s.on("logistics/list", c -> s.seedList("logistics"));

        // health services
        s.on("service/m/userhealthservice/get", c -> ok(page(c.list("healthServices"), c.i("startIndex", 0), c.i("itemCount", 20))));
        s.on("service/userhealthservice/call", c -> {
            JsonObject service = find(c.list("healthServices"), "productCode", c.p("serviceId"));
            if (service == null || service.get("serviceCount").getAsInt() <= 0) {
                return refused("服务次数不足");
            }
            service.addProperty("serviceCount", service.get("serviceCount").getAsInt() - 1);
            return ok(null);
        });

        // step activities
        s.on("service/checkXiaoMiAuth", c -> {
            if (c.user.has("xiaomiBound")) {
                return ok("");
            }
            // The band's OAuth page is outside the app: once handed out, the user counts as authorised.
            c.user.addProperty("xiaomiBound", true);
            return ok(s.seed.get("xiaomiAuthUrl").getAsString() + "?userId=" + c.p("userId"));
        });
        s.on("service/xiaomi/unbind", c -> {
            c.user.remove("xiaomiBound");
            return ok(null);
        });
        s.on("service/data/upload", c -> {
            for (JsonElement p : JsonParser.parseString(c.p("pedometers").isEmpty() ? "[]" : c.p("pedometers")).getAsJsonArray()) {
                c.list("steps").add(p);
            }
            c.user.addProperty("stepDevice", c.p("deviceId"));
            c.user.addProperty("stepActivity", c.p("activityId"));
            return ok(null);
        });
        s.on("service/activity/info", c -> {
            JsonObject info = s.seed.getAsJsonObject("enterprise").deepCopy();
            for (JsonElement q : info.getAsJsonArray("questionData")) {
                JsonObject answer = find(c.list("answers"), "id", q.getAsJsonObject().get("id").getAsString());
                q.getAsJsonObject().addProperty("answered", answer != null);
                q.getAsJsonObject().addProperty("hasScore", answer == null ? 0 : answer.get("score").getAsInt());
            }
            // The activity the user's steps went to; a day's last upload stands for that day.
            if (c.user.has("stepActivity")) {
                info.getAsJsonObject("activityData").add("id", c.user.get("stepActivity"));
            }
            Map<String, JsonObject> days = new TreeMap<>();
            for (JsonElement e : c.list("steps")) {
                JsonObject p = e.getAsJsonObject();
                int above = 0;
                for (JsonElement r : ranking(s, p.get("recordingTime").getAsString())) {
                    above += r.getAsJsonObject().get("stepNumber").getAsLong() > p.get("stepNumber").getAsLong() ? 1 : 0;
                }
                days.put(p.get("recordingTime").getAsString(), obj("createDate", p.get("recordingTime"), "stepNumber", p.get("stepNumber"),
                        "totalDistance", p.get("totalDistance"), "calorie", p.get("calorie"), "useTime", p.get("useTime"), "rank", String.valueOf(above + 1)));
            }
            info.add("stepDetailInfo", GSON.toJsonTree(days.values()));
            info.add("totalMyInfoData", obj("stepNumber", sum(info.getAsJsonArray("stepDetailInfo"), "stepNumber"), "score", sum(c.list("answers"), "score"),
                    "calorie", sum(info.getAsJsonArray("stepDetailInfo"), "calorie"), "totalDistance", sum(info.getAsJsonArray("stepDetailInfo"), "totalDistance")));
            info.add("todayMyInfoData", days.get(LocalDate.now().toString()));
            info.getAsJsonObject("activityData").addProperty("isGift", c.user.has("gift") ? 0 : 1);
            JsonArray today = ranking(s, LocalDate.now().toString());
            info.add("todayTopInfoData", obj("createDate", LocalDate.now().toString(), "stepNumber", today.get(0).getAsJsonObject().get("stepNumber"), "rank", "1"));
            info.add("rankInfoData", ShopRoutes.pageOf(today, 1, 3));
            return ok(info);
        });
        s.on("service/activityGroupHomePage", c -> {
            JsonObject home = s.seed.getAsJsonObject("enterpriseGroup").deepCopy();
            JsonArray groups = groups(s);
            home.add("groupRankList", ShopRoutes.pageOf(groups, 1, 20));
            home.add("myGroupInfo", find(groups, "groupId", c.user.get("groupId").getAsString()));
            return ok(home);
        });
        s.on("service/rank/detail", c -> ok(ShopRoutes.pageOf(ranking(s, LocalDate.now().toString()), c.i("page", 1), c.i("size", 20))));
        s.on("service/groupRankList", c -> ok(ShopRoutes.pageOf(groups(s), c.i("page", 1), c.i("size", 20))));
        s.on("service/groupAverageStepRank", c -> ok(ShopRoutes.pageOf(groups(s), c.i("page", 1), c.i("size", 20))));
        s.on("service/groupMemberRank", c -> ok(ShopRoutes.pageOf(members(s, c.p("groupId")), c.i("page", 1), c.i("size", 20))));
        s.on("activity/like", c -> {
            JsonArray ranks = s.seedList("1".equals(c.p("type")) ? "rank" : "groupRank");
            JsonObject r = find(ranks, "1".equals(c.p("type")) ? "userId" : "groupId", c.p("likedId"));
            if (r != null && r.get("isLiked").getAsInt() == 0) {
                r.addProperty("likeCount", r.get("likeCount").getAsInt() + 1);
                r.addProperty("isLiked", 1);
            }
            return ok(null);
        });
        s.on("service/save/activity/question", c -> {
            String[] answer = c.p("result").split("=", 2);
            String questionId = answer[0].split("_")[0];
            JsonObject q = find(s.seed.getAsJsonObject("enterprise").getAsJsonArray("questionData"), "id", questionId);
            if (q == null) {
                return refused("no such question");
            }
            StringBuilder right = new StringBuilder();
            for (JsonElement o : q.getAsJsonArray("answerList")) {
                if (o.getAsJsonObject().get("rightAnswer").getAsBoolean()) {
                    right.append(o.getAsJsonObject().get("id").getAsString()).append(',');
                }
            }
            String sent = answer.length > 1 ? answer[1].replaceAll(",$", "") + "," : "";
            String score = sent.equals(right.toString()) ? "1" : "0";
            c.list("answers").add(obj("id", questionId, "result", c.p("result"), "score", score));
            return ok(score);
        });
        s.on("service/get/gift", c -> {
            if (c.user.has("gift")) {
                return refused("礼品已领取");
            }
            c.user.addProperty("gift", c.p("giftId"));
            return ok(c.p("giftId"));
        });
    }

    /**
     * The seed's walkers, then more below them, 25 in all: enough for two pages; and each user who uploaded steps
     * for the activity that day (the day's last upload), in the group the seed gives users. Ranked by steps.
     */
    private static JsonArray ranking(ApiStandInServer s, String day) {
        JsonArray ranks = s.seedList("rank");
        for (int k = ranks.size() + 1; k <= 25; k++) {
            ranks.add(obj("userId", "u" + k, "nickName", "步行者" + k, "rank", k, "stepNumber", String.valueOf(20000 - k * 500),
                    "score", String.valueOf(25 - k), "pointName", "长城站", "likeCount", 0, "isLiked", 0, "groupId", k % 2 == 0 ? "t1" : "t2"));
        }
        ranks = ranks.deepCopy();
        JsonObject event = s.seed.getAsJsonObject("enterprise");
        for (JsonObject user : s.users.values()) {
            JsonObject steps = null;
            for (JsonElement p : user.has("stepActivity") ? user.getAsJsonArray("steps") : new JsonArray()) {
                steps = p.getAsJsonObject().get("recordingTime").getAsString().equals(day) ? p.getAsJsonObject() : steps;
            }
            if (steps != null) {
                ranks.add(obj("userId", user.get("userId"), "nickName", user.get("nickName"), "logo", user.get("profileImgUrl"),
                        "stepNumber", steps.get("stepNumber"), "calorie", steps.get("calorie"), "totalDistance", steps.get("totalDistance"),
                        "score", sum(user.has("answers") ? user.getAsJsonArray("answers") : new JsonArray(), "score"),
                        "pointName", event.getAsJsonObject("pointData").get("name"), "likeCount", 0, "isLiked", 0, "groupId", user.get("groupId")));
            }
        }
        return ranked(ranks, "stepNumber");
    }

    /** The walkers of one group, ranked within it. */
    private static JsonArray members(ApiStandInServer s, String groupId) {
        return ranked(AccountRoutes.byKey(ranking(s, LocalDate.now().toString()), "groupId", groupId), "stepNumber");
    }

    /**
     * The seed's groups with today's figures of their members: totals, and steps per member. Ranked by average steps
     * when the event's sort type is "2", else by total steps.
     */
    private static JsonArray groups(ApiStandInServer s) {
        String sortType = s.seed.getAsJsonObject("enterpriseGroup").getAsJsonObject("activityInfo").get("sort_type").getAsString();
        JsonArray groups = new JsonArray();
        for (JsonElement g : s.seedList("groupRank")) {
            JsonArray members = members(s, g.getAsJsonObject().get("groupId").getAsString());
            String total = sum(members, "stepNumber");
            String average = String.valueOf(members.size() == 0 ? 0 : Long.parseLong(total) / members.size());
            JsonObject group = g.getAsJsonObject().deepCopy();
            putAll(group, obj("averageStepNumber", average, "averageTotalStepNumber", average, "totalStepNumber", total,
                    "stepnumber", total, "totalCalorie", sum(members, "calorie"), "totalDistance", sum(members, "totalDistance")));
            groups.add(group);
        }
        return ranked(groups, "2".equals(sortType) ? "averageStepNumber" : "totalStepNumber");
    }

    /** The sum of one figure of the list's objects, those without it counting 0: "410" and "5.7" stay as written. */
    private static String sum(JsonArray list, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            sum = v == null || v.isJsonNull() ? sum : sum.add(new BigDecimal(v.getAsString()));
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    /** Copies of the list, most of the key first, ranked 1, 2, ... */
    private static JsonArray ranked(JsonArray list, String key) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : list) {
            sorted.add(e.getAsJsonObject().deepCopy());
        }
        sorted.sort(Comparator.comparingLong((JsonObject o) -> -o.get(key).getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject o : sorted) {
            o.addProperty("rank", out.size() + 1);
            out.add(o);
        }
        return out;
    }

    /** The seed's sale follows up one report, so only the member (userId) whose report that is has it. */
    private static JsonObject traced(ApiStandInServer s, Call c) {
        JsonObject sale = s.seed.getAsJsonObject("abnormalSale");
        JsonObject m = find(c.list("members"), "userId", uid(c));
        JsonArray reports = m == null ? new JsonArray() : ofIdNumber(s.seedList("reports"), "idCard", m.get("idNo").getAsString());
        return find(reports, "sglCheckId", sale.get("sglcheckId").getAsString()) == null ? null : sale;
    }

    static JsonElement last(JsonArray list) {
        return list.size() == 0 ? null : list.get(list.size() - 1);
    }

    /** The records of the member the app asked for (userId), else of the account. */
    private static JsonArray ofUser(Call c, String list) {
        return AccountRoutes.byKey(c.list(list), "userId", uid(c));
    }

    private static String uid(Call c) {
        return c.p("userId").isEmpty() ? c.user.get("userId").getAsString() : c.p("userId");
    }

    /** The entries of this ID number, whatever the case of a final X (the app sends it lowercased). */
    private static JsonArray ofIdNumber(JsonArray list, String key, String idNumber) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(idNumber)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int k = list.size() - 1; k >= 0; k--) {
            out.add(list.get(k));
        }
        return out;
    }

    private static JsonObject record(ApiStandInServer s, Call c, String list, JsonObject r) {
        String now = String.valueOf(System.currentTimeMillis());
        putAll(r, obj("id", s.nextId(), "userId", uid(c), "createTime", now, "updateTime", now));
        c.list(list).add(r);
        JsonObject day = summary(c, list, r.has("val") ? new String[]{"val"} : new String[]{"hVal", "lVal"}, now, now)
                .get(0).getAsJsonObject();
        for (String key : new String[]{"averageVal", "averageValH", "averageValL"}) {
            if (day.has(key)) {
                r.add(key, day.get(key));
            }
        }
        return r;
    }

    private static JsonArray summary(Call c, String list, String... keys) {
        return summary(c, list, keys, c.p("startTime"), c.p("endTime"));
    }

    /** One entry a day between the two times (ms): that day's averages, as averageVal / averageValH / averageValL. */
    private static JsonArray summary(Call c, String list, String[] keys, String from, String to) {
        long start = from.isEmpty() ? 0 : Long.parseLong(from), end = to.isEmpty() ? Long.MAX_VALUE : Long.parseLong(to);
        Map<LocalDate, float[]> days = new TreeMap<>();
        Map<LocalDate, String> times = new TreeMap<>();
        for (JsonElement e : ofUser(c, list)) {
            long t = e.getAsJsonObject().get("createTime").getAsLong();
            if (t < start || t > end) {
                continue;
            }
            LocalDate day = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate();
            float[] sums = days.computeIfAbsent(day, d -> new float[keys.length + 1]);
            for (int k = 0; k < keys.length; k++) {
                sums[k] += e.getAsJsonObject().get(keys[k]).getAsFloat();
            }
            sums[keys.length]++;
            times.putIfAbsent(day, String.valueOf(t));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<LocalDate, float[]> d : days.entrySet()) {
            float[] sums = d.getValue();
            JsonObject avg = obj("userId", uid(c), "updateTime", times.get(d.getKey()),
                    "createTime", times.get(d.getKey()));
            if (keys.length == 1) {
                avg.addProperty("averageVal", String.format(Locale.ROOT, "%.1f", sums[0] / sums[1]));
            } else {
                avg.addProperty("averageValH", String.format(Locale.ROOT, "%.1f", sums[0] / sums[2]));
                avg.addProperty("averageValL", String.format(Locale.ROOT, "%.1f", sums[1] / sums[2]));
            }
            out.add(avg);
        }
        return out;
    }

    private static JsonObject gene(Call c, String id) throws Fail {
        JsonObject g = find(c.list("gens"), "id", id);
        if (g == null) {
            throw new Fail(400, "JJK3N1002", "no such gene binding: " + id);
        }
        return g;
    }
}
