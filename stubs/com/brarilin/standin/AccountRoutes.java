package com.brarilin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static com.brarilin.standin.ApiStandInServer.*;

/**
 * Stand-in for the app's REST server, for tests and the start command: sign-in, account,
 * family members, addresses, messages, settings and the small lookups of the start screen.
 */
class AccountRoutes {
    /** Paths answered without a token: sign-in and the settings the app reads before it. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("account/vcode",
            "account/fastlogin", "version/check", "version/latest.apk", "config/getAllService", "config/getService"));

    static void register(ApiStandInServer s) {
        s.on("account/vcode", c -> {
            String phone = c.p("phoneNumber");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(400, "JJK3N3005", "WRONG_PHONE_NUMBER");
            }
            String code = s.newCode();
            s.vcodes.put(phone, code);
            return ok("true".equals(c.p("testFlag")) ? code : "");
        });
        s.on("account/fastlogin", c -> {
            String phone = c.p("phoneNumber");
            if (c.p("vcode").isEmpty() || !c.p("vcode").equals(s.vcodes.get(phone))) {
                throw new Fail(400, "JJK3N3007", "WRONG_VCODE");
            }
            JsonObject user = s.users.get(phone);
            if (user == null) {
                user = s.seed.getAsJsonObject("user").deepCopy();
                user.addProperty("userId", s.nextId());
                user.addProperty("createTimestamp", System.currentTimeMillis());
                for (JsonElement m : user.getAsJsonArray("members")) {
                    m.getAsJsonObject().addProperty("familyId", s.nextId());
                    m.getAsJsonObject().addProperty("familyUserId", s.nextId());
                    m.getAsJsonObject().add("userId", m.getAsJsonObject().get("familyUserId"));
                }
                owner(user).addProperty("phoneNumber", phone);
                owner(user).add("familyUserId", user.get("userId"));
                owner(user).add("userId", user.get("userId"));
                s.users.put(phone, user);
            }
            String token = UUID.randomUUID().toString();
            s.tokens.put(token, user);
            JsonObject login = obj("token", token, "userId", user.get("userId"),
                    "nickName", user.get("nickName"), "businessFlag", user.get("businessFlag"),
                    "createTimestamp", user.get("createTimestamp"),
                    "profileImgUrl", user.get("profileImgUrl"), "idNumberList", user.get("members"),
                    "lastLoginTime", user.get("lastLoginTime"));
            user.addProperty("lastLoginTime", System.currentTimeMillis());
            return login;
        });
        s.on("account/update", c -> {
            c.user.addProperty("nickName", c.p("nickName"));
            return obj("result", "1");
        });
        s.on("uploadheadimg", c -> {
            String url = "http://static.health-app.example/head/" + c.user.get("userId").getAsString()
                    + "/" + c.p("imgfile");
            c.user.addProperty("profileImgUrl", url);
            return obj("result", "1", "message", url);
        });
        s.on("notification/init", c -> {
            c.user.addProperty("notificationToken", c.p("notificationToken"));
            return ok(null);
        });
        s.on("account/im/token", c -> obj("token", "im-" + c.user.get("userId").getAsString()));

        // family members
        s.on("account/identity/bind", c -> {
            refuseWithoutReports(s, c.p("idNumber"));
            JsonObject owner = owner(c.user);
            owner.addProperty("idType", c.p("idType"));
            owner.addProperty("idNo", c.p("idNumber"));
            owner.addProperty("userName", c.p("userName"));
            owner.addProperty("importFlag", 1);
            return ok(owner);
        });
        s.on("v5_2/importflag", c -> {
            JsonObject m = find(c.list("members"), "familyId", c.p("familyId"));
            if (m == null) {
                return refused("no such member");
            }
            refuseWithoutReports(s, c.p("idNumber"));
            m.addProperty("idType", c.p("idType"));
            m.addProperty("idNo", c.p("idNumber"));
            m.addProperty("importFlag", 1);
            return ok(m);
        });
        s.on("bindfamilyimg", c -> {
            JsonObject sent = JsonParser.parseString(c.p("member")).getAsJsonObject();
            String phone = sent.get("phoneNumber").getAsString();
            String vcode = sent.has("vcode") ? sent.get("vcode").getAsString() : "";
            if (!vcode.isEmpty() && !vcode.equals(s.vcodes.get(phone))) {
                throw new Fail(400, "JJK3N3007", "WRONG_VCODE");
            }
            String familyId = sent.has("familyId") ? sent.get("familyId").getAsString() : "";
            JsonObject m = find(c.list("members"), "familyId", familyId);
            if (m == null) {
                String id = s.nextId();
                m = obj("familyId", s.nextId(), "familyUserId", id, "userId", id, "role", "family", "importFlag", 0);
                c.list("members").add(m);
            }
            m.addProperty("idNo", sent.get("idNumber").getAsString());
            m.addProperty("idType", sent.get("idType").getAsString());
            m.addProperty("phoneNumber", phone);
            m.addProperty("sex", sent.get("sex").getAsString());
            m.addProperty("age", sent.get("age").getAsString());
            for (String key : new String[]{"userName", "userNation", "diseaseHistory"}) {
                if (sent.has(key)) {
                    m.addProperty(key.equals("userNation") ? "nation" : key, decode(sent.get(key).getAsString()));
                }
            }
            if (c.params.containsKey("imgfile")) {
                m.addProperty("headImg", "http://static.health-app.example/head/" + m.get("familyId").getAsString()
                        + "/" + c.p("imgfile"));
            }
            return m;
        });
        s.on("account/identity/unbind", c -> {
            JsonObject m = find(c.list("members"), "familyId", c.p("familyId"));
            if (m == null || "owner".equals(m.get("role").getAsString())) {
                return refused("no such member");
            }
            c.list("members").remove(m);
            return ok(null);
        });

        // addresses
        s.on("account/address/get", c -> ok(c.list("addresses")));
        s.on("account/address/create", c -> {
            JsonObject a = obj("id", s.nextId(), "userId", c.user.get("userId"), "status", 1);
            c.list("addresses").add(a);
            return saveAddress(c, a);
        });
        s.on("account/address/update", c -> {
            JsonObject a = find(c.list("addresses"), "id", c.p("id"));
            return a == null ? refused("no such address") : saveAddress(c, a);
        });
        s.on("account/address/delete", c -> {
            JsonObject a = find(c.list("addresses"), "id", c.p("id"));
            if (a == null) {
                return refused("no such address");
            }
            c.list("addresses").remove(a);
            return ok(null);
        });

        // messages, news, settings
        s.on("v6/message/center", c -> ok(c.list("messages")));
        s.on("v6/message/type", c -> {
            JsonArray of = new JsonArray();
            for (JsonElement m : c.list("messages")) {
                if (c.p("type").equals(m.getAsJsonObject().get("pushType").getAsString())) {
                    of.add(m);
                }
            }
            int size = c.i("psize", 20);
            return ok(page(of, (Math.max(c.i("page", 1), 1) - 1) * size, size));
        });
        s.on("news/dailyNews", c -> ok(s.seed.get("news")));
        s.on("version/check", c -> {
            JsonObject v = s.seed.getAsJsonObject("version").deepCopy();
            // the package is served here, at the address the app asked
            v.addProperty("url", "http://" + c.headers.get("host") + "/api-rest/" + v.get("url").getAsString());
            boolean newer = compare(v.get("version").getAsString(), c.headers.getOrDefault("x-jjk-ver", "0")) > 0;
            return obj("result", newer, "versioninfo", v.toString());
        });
        s.on("version/latest.apk", c -> obj("package", "com.pingheng.tijian", "version", s.seed.getAsJsonObject("version").get("version")));
        s.on("config/getAllService", c -> s.seedList("services"));
        s.on("config/getService", c -> byKey(s.seedList("services"), "serviceProvider", c.p("provider")));
        s.on("tag/get", c -> s.seedList("sickTags"));
        s.on("share/getshare", c -> {
            JsonObject share = s.seed.getAsJsonObject("share").deepCopy();
            JsonObject of = "LECTURE".equals(c.p("type")) ? find(s.seedList("lectures"), "id", c.p("typeId"))
                    : ShopRoutes.product(s, c.p("typeId"));
            if (of == null) {
                throw new Fail(400, "JJK3N1002", "no such lecture: " + c.p("typeId"));
            }
            share.add("title", of.get("name"));
            share.add("description", of.get("summary"));
            share.add("imageUrl", of.get("imgUrl"));
            share.addProperty("url", share.get("url").getAsString() + "?type=" + c.p("type") + "&id=" + c.p("typeId"));
            return share;
        });
        s.on("service/getbyRongyunId", c -> ok(find(s.seedList("imServices"), "rongyunId", c.p("rongyunId"))));
        s.on("service/getRongyunGroupByGroupId", c -> ok(find(s.seedList("imGroups"), "groupId", c.p("groupId"))));
        s.on("account/doctors", c -> obj("doctorList", byKey(s.seedList("doctors"), "doctorId", "d_" + c.p("id"))));

        // collected information
        s.on("information/user/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : c.list("collected")) {
                out.add(obj("information", find(s.seedList("information"), "id", id.getAsString())));
            }
            return page(out, c.i("startIndex", 0), c.i("itemCount", 20));
        });
        s.on("information/user/get/", c -> obj("result", c.list("collected").contains(new JsonPrimitive(c.tail))));
        s.on("information/user/add", c -> {
            c.list("collected").remove(new JsonPrimitive(c.p("informationId")));
            c.list("collected").add(c.p("informationId"));
            return obj("result", true);
        });
        s.on("information/user/valid", c -> {
            boolean removed = false;
            for (String id : c.p("ids").split(",")) {
                removed |= c.list("collected").remove(new JsonPrimitive(id));
            }
            return obj("result", removed);
        });
    }

    /** An import finds the checkup centre's reports by ID number; with none there is nothing to import. */
    private static void refuseWithoutReports(ApiStandInServer s, String idNumber) throws Fail {
        for (JsonElement r : s.seedList("reports")) {
            if (r.getAsJsonObject().get("idCard").getAsString().equalsIgnoreCase(idNumber)) {
                return;
            }
        }
        throw new Fail(400, "JJK3N1002", "no report for this ID number");
    }

    static JsonObject owner(JsonObject user) {
        return find(user.getAsJsonArray("members"), "role", "owner");
    }

    static JsonArray byKey(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject saveAddress(Call c, JsonObject a) {
        for (String key : new String[]{"contactName", "contactPhone", "province", "city1", "address"}) {
            a.addProperty(key, c.p(key));
        }
        a.addProperty("isDefault", c.i("isDefault", 0));
        if (c.i("isDefault", 0) == 1) {
            for (JsonElement other : c.list("addresses")) {
                if (other != a) {
                    other.getAsJsonObject().addProperty("isDefault", 0);
                }
            }
        }
        return ok(a);
    }

    /** Compares dotted version names part by part: 5.10 is after 5.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(k < x.length ? num(x[k]) : 0, k < y.length ? num(y[k]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
