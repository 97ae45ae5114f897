package com.brarilin.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Period;

import static com.brarilin.standin.ApiStandInServer.*;

/**
 * Stand-in for the app's REST server, for tests and the start command: checkup booking
 * (cities, branches, dates, the person on a checkup card, booking, change, cancel, list) and the
 * checkup recommendations.
 */
class BookRoutes {

    static void register(ApiStandInServer s) {
        s.on("tijian/book/cityList", c -> ok(s.seedList("cities")));
        s.on("tijian/book/unitList", c -> ok(AccountRoutes.byKey(s.seedList("units"), "checkCityId", c.p("checkCityId"))));
        s.on("tijian/book/writeGroup", c -> ok(AccountRoutes.byKey(s.seedList("units"), "checkCityId",
                c.body.getAsJsonObject().get("checkCityId").getAsString())));
        s.on("tijian/book/getDeptListSortByDistance", c -> {
            JsonArray units = new JsonArray();
            for (JsonElement e : c.p("cityId").isEmpty() ? s.seedList("units")
                    : AccountRoutes.byKey(s.seedList("units"), "checkCityId", c.p("cityId"))) {
                JsonObject u = e.getAsJsonObject().deepCopy();
                u.addProperty("checkUnitDistance", distance(c, u));
                units.add(u);
            }
            units.asList().sort((a, b) -> Double.compare(a.getAsJsonObject().get("checkUnitDistance").getAsDouble(),
                    b.getAsJsonObject().get("checkUnitDistance").getAsDouble()));
            return ok(ShopRoutes.pageOf(units, c.i("page", 1), c.i("size", 20)));
        });
        s.on("tijian/book/getBranchInfo", c -> {
            JsonArray dates = new JsonArray();
            for (LocalDate d = LocalDate.now().plusDays(1); dates.size() < 30; d = d.plusDays(1)) {
                dates.add(obj("date", d.toString(), "resType", d.getDayOfWeek() == DayOfWeek.SUNDAY ? "0" : "1"));
            }
            return ok(obj("sglcheckId", c.p("sglcheckId"), "checkUnitId", c.p("checkUnitId"), "dateList", dates));
        });

        // the person on a checkup card
        s.on("tijian/book/getPersonBySglcheckIdName", c -> persons(s, "sglcheckId", c.p("sglcheckId"), c.p("checkUserName")));
        s.on("tijian/book/getPersonByPhoneIdCardV2", c -> persons(s, "checkUserIdNo", c.p("checkUserIdNo"), c.p("checkUserName")));
        s.on("tijian/book/writePersonInfo", c -> {
            JsonObject byOrder = s.seed.getAsJsonObject("bookItemOptionsByOrder");
            JsonObject option = (byOrder.has(c.p("orderCode")) ? byOrder.getAsJsonObject(c.p("orderCode"))
                    : s.seed.getAsJsonObject("bookItemOption")).deepCopy();
            JsonObject book = find(c.list("books"), "orderCode", c.p("orderCode"));
            option.addProperty("sglcheckId", book == null ? c.p("sglcheckId") : book.get("sglcheckId").getAsString());
            c.user.add("writtenPerson", GSON.toJsonTree(c.params));
            return ok(option);
        });
        s.on("v6/tijian/book/cjOption", c -> {
            // A booking's sex code is 1 for a man and 2 for a woman.
            JsonObject group = group(s, "2".equals(c.p("checkUserSex")) ? "0" : c.p("checkUserSex"), c.p("checkUserBirthdate"));
            return ok(group == null ? null : obj("ageRange", group.get("ageRange"), "sex", group.get("sex"),
                    "diseaseStr", group.get("diseaseStr"), "diseaseList", group.get("diseaseList"),
                    "saleModuleList", group.get("productList"), "orderType", c.p("orderType")));
        });

        // bookings
        s.on("tijian/book/save", c -> {
            JsonObject sent = c.body.getAsJsonObject();
            if (!bookable(sent.has("bookDate") ? sent.get("bookDate").getAsString() : "")) {
                return refused("该日期不可预约");
            }
            JsonObject book = sent.has("recordId") ? find(c.list("books"), "recordId", sent.get("recordId").getAsString()) : null;
            if (book == null) {
                book = obj("recordId", s.nextId(), "orderDate", LocalDate.now().toString(), "checkDate", "",
                        "itemName", s.seed.getAsJsonObject("bookItemOption").get("itemName"), "productList", new JsonArray());
                c.list("books").add(book);
            }
            for (String key : new String[]{"orderType", "orderCode", "sglcheckId", "checkUserName", "checkUserMobile",
                    "checkUserIdType", "checkUserIdNo", "checkUserSex", "isMarry", "checkCityId", "checkCityName",
                    "checkUnitId", "checkUnitName", "bookDate"}) {
                if (sent.has(key)) {
                    book.add(key, sent.get(key));
                }
            }
            if (!c.p("checkUserBirthdate").isEmpty()) {
                book.addProperty("checkUserAge", String.valueOf(Period.between(LocalDate.parse(c.p("checkUserBirthdate")), LocalDate.now()).getYears()));
            }
            JsonObject unit = find(s.seedList("units"), "checkUnitId", c.p("checkUnitId"));
            book.add("checkUnitAddress", unit == null ? null : unit.get("checkUnitAddress"));
            book.addProperty("status", "1");
            return ok(book);
        });
        s.on("tijian/book/bookList", c -> ok(c.list("books")));
        s.on("tijian/book/bookDetail", c -> ok(find(c.list("books"), "recordId", c.p("recordId"))));
        s.on("tijian/book/change", c -> {
            JsonObject book = find(c.list("books"), "recordId", c.p("recordId"));
            if (book == null || !"1".equals(book.get("status").getAsString())) {
                return refused("预约不存在");
            }
            if (!bookable(c.p("bookDate"))) {
                return refused("该日期不可预约");
            }
            for (String key : new String[]{"checkCityId", "checkCityName", "checkUnitId", "checkUnitName", "bookDate"}) {
                book.addProperty(key, c.p(key));
            }
            return ok(book);
        });
        s.on("tijian/book/cancel", c -> {
            JsonObject book = find(c.list("books"), "recordId", c.p("recordId"));
            if (book == null || !"1".equals(book.get("status").getAsString())) {
                return refused("预约不存在");
            }
            book.addProperty("status", "0");
            book.addProperty("bookDate", "");
            return ok(null);
        });

        // recommendations
        s.on("tijian/book/parentsRecommend", c -> ok(s.seed.get("recommend")));
        s.on("tijian/book/userRecommend", c -> {
            c.user.add("recommendAsked", GSON.toJsonTree(c.params));
            return ok(group(s, c.p("sex"), c.p("birthday")));
        });
    }

    /**
     * The seed's group of this sex (1 a man, 0 a woman) whose age range holds the age the birthday gives, with
     * the sex as the word the pages show; null when no group does.
     */
    private static JsonObject group(ApiStandInServer s, String sex, String birthday) {
        int age = birthday.matches("\\d{4}-\\d\\d-\\d\\d") ? Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() : -1;
        for (JsonElement e : AccountRoutes.byKey(s.seedList("userRecommends"), "sex", sex)) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            String[] range = group.get("ageRange").getAsString().split("-");
            if (age >= Integer.parseInt(range[0]) && age <= Integer.parseInt(range[1])) {
                group.addProperty("sex", "1".equals(sex) ? "男性" : "女性");
                return group;
            }
        }
        return null;
    }

    private static JsonObject persons(ApiStandInServer s, String key, String value, String name) {
        JsonArray found = new JsonArray();
        for (JsonElement e : AccountRoutes.byKey(s.seedList("bookPersons"), key, value)) {
            if (name.equals(e.getAsJsonObject().get("checkUserName").getAsString())) {
                found.add(e);
            }
        }
        return found.size() == 0 ? refused("未查询到体检信息") : ok(found);
    }

    /** Any day from tomorrow on but Sunday, as getBranchInfo lists them. */
    private static boolean bookable(String date) {
        try {
            LocalDate d = LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
            return d.isAfter(LocalDate.now()) && d.getDayOfWeek() != DayOfWeek.SUNDAY;
        } catch (Exception e) {
            return false;
        }
    }

    /** Metres from the sent position (plain Euclid on degrees, enough for a city). */
    private static double distance(Call c, JsonObject unit) {
        try {
            double dx = (Double.parseDouble(c.p("longitude")) - unit.get("longitude").getAsDouble()) * 85;
            double dy = (Double.parseDouble(c.p("latitude")) - unit.get("latitude").getAsDouble()) * 111;
            return Math.round(Math.sqrt(dx * dx + dy * dy) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
