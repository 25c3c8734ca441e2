/*
 * Part of the stand-in server: the shop's home, brands, search, shop pages, vouchers and
 * favourites (op index, product/brand, product/get_product, op search, op shop), computed from
 * the seeded shops, products, categories, keywords and ads (data/shop.json) and each user's own
 * favourites ("favorites") and claimed vouchers ("vouchers", owned by "member_id" as the user
 * area lists them).
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ShopApi {

    private static final int PAGE = 20;
    /** the home's four product grids and their keyword chips, by category id */
    private static final String[][] GRIDS = {{"apparatus", "19"}, {"veterinary", "30"}, {"additive", "26"}, {"feed", "23"}};

    private ShopApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // home
        server.on("index/get_carousel", call -> StubServer.ok(filter(state.list("zhuegoAds"), o -> "carousel".equals(str(o, "slot")))));
        server.on("index/get_cheap", call -> StubServer.ok(filter(state.list("zhuegoAds"), o -> "cheap".equals(str(o, "slot")))));
        server.on("index/get_poster", call -> StubServer.ok(filter(state.list("zhuegoAds"), o -> "poster".equals(str(o, "slot")))));
        server.on("index/get_news", call -> StubServer.ok(state.list("zhuegoNews")));
        server.on("index/get_brand", call -> StubServer.ok(State.page(state.list("shops"), 1, 6)));
        server.on("product/brand", call -> StubServer.ok(state.list("shops")));
        // the best sellers
        server.on("index/get_loveBuy", call -> StubServer.ok(State.page(sorted(state.list("products"), "sales", true), 1, 6)));
        for (String[] grid : GRIDS) {
            server.on("index/get_" + grid[0], call -> StubServer.ok(State.page(filter(state.list("products"), o -> grid[1].equals(str(o, "catid"))), 1, 4)));
            server.on("index/get_" + grid[0] + "_recommend", call -> StubServer.ok(filter(state.list("searchKeys"), o -> grid[1].equals(str(o, "catid")))));
        }
        // "猜你喜欢": the recently viewed products, in the order asked
        server.on("product/get_product", call -> {
            JsonArray out = new JsonArray();
            String ids = call.str("productIds");
            for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
                JsonObject product = State.find(state.list("products"), "id", id.trim());
                if (product != null) {
                    out.add(product);
                }
            }
            return StubServer.ok(out);
        });
        // search
        server.on("search/search_recommend", call -> StubServer.ok(state.list("searchKeys")));
        server.on("search/get_category", call -> StubServer.ok(state.list("productCategories")));
        server.on("search/get_brand", call -> {
            int cat = call.num("catid", 0);
            return StubServer.ok(filter(state.list("shops"), shop -> !filter(state.list("products"),
                    p -> str(p, "shopid").equals(str(shop, "shopid")) && (cat <= 0 || str(p, "catid").equals(String.valueOf(cat)))).isEmpty()));
        });
        server.on("search/product", call -> {
            String key = call.str("key");
            int cat = call.num("catid", 0);
            int brand = call.num("brand_id", 0);
            JsonArray found = filter(state.list("products"), p -> (key == null || str(p, "title").contains(key))
                    && (cat <= 0 || str(p, "catid").equals(String.valueOf(cat)))
                    && (brand <= 0 || str(p, "shopid").equals(String.valueOf(brand))));
            return StubServer.ok(State.page(sort(found, call.str("sort")), call.num("page", 1), PAGE));
        });
        server.on("search/shop", call -> {
            String key = call.str("key");
            JsonArray found = filter(state.list("shops"), s -> key == null || str(s, "shopname").contains(key) || str(s, "main_pro").contains(key));
            JsonArray out = new JsonArray();
            for (JsonElement shop : State.page(found, call.num("page", 1), PAGE)) {
                out.add(withRecommend(state, shop.getAsJsonObject()));
            }
            return StubServer.ok(out);
        });
        // a shop's pages
        server.on("shop/shop_detail", call -> {
            JsonObject shop = State.find(state.list("shops"), "shopid", call.str("shopid"));
            return shop == null ? StubServer.fail(300, "店铺不存在") : StubServer.ok(shop);
        });
        server.on("shop/index", call -> StubServer.ok(State.page(sorted(shopProducts(state, call.str("shopid")), "sales", true), 1, 4)));
        server.on("shop/shop_advertisement", call -> {
            JsonObject shop = State.find(state.list("shops"), "shopid", call.str("shopid"));
            return shop == null ? StubServer.fail(300, "店铺不存在") : StubServer.ok(shop.get("advertisement"));
        });
        server.on("shop/category", call -> {
            JsonObject shop = State.find(state.list("shops"), "shopid", call.str("shopid"));
            return shop == null ? StubServer.fail(300, "店铺不存在") : StubServer.ok(shop.get("category"));
        });
        server.on("shop/prolist", call -> {
            String key = call.str("key");
            int cat = call.num("cat", 0);
            JsonObject shop = State.find(state.list("shops"), "shopid", call.str("shopid"));
            List<String> cats = new ArrayList<>();
            if (shop != null && cat > 0) {
                collectCategory(shop.getAsJsonArray("category"), cat, false, cats);
            }
            JsonArray found = filter(shopProducts(state, call.str("shopid")), p -> (key == null || str(p, "title").contains(key))
                    && (cat <= 0 || cats.contains(str(p, "shopcat"))));
            return StubServer.ok(State.page(sort(found, call.str("sort")), call.num("page", 1), PAGE));
        });
        server.on("shop/voucher", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(state.list("shopVouchers"), v -> str(v, "shopid").equals(call.str("shopid")))) {
                JsonObject voucher = e.getAsJsonObject().deepCopy();
                voucher.addProperty("code", voucherCode(voucher, claimed(state, call.user, voucher)));
                out.add(voucher);
            }
            return StubServer.ok(out);
        });
        server.on("shop/add_voucher", call -> {
            if (call.user == null) {
                return StubServer.fail(101, "请先登录");
            }
            JsonObject temp = State.find(state.list("shopVouchers"), "id", call.str("voucher_temp_id"));
            if (temp == null || !str(temp, "shopid").equals(call.str("shopid"))) {
                return StubServer.fail(300, "优惠券不存在");
            }
            int count = claimed(state, call.user, temp);
            if (count >= temp.get("eachlimit").getAsInt()) {
                return StubServer.fail(300, "已达领取上限");
            }
            JsonObject voucher = temp.deepCopy();
            voucher.addProperty("id", state.nextId());
            voucher.addProperty("voucher_temp_id", temp.get("id").getAsInt());
            voucher.addProperty("shop_id", temp.get("shopid").getAsInt());
            voucher.add("member_id", call.user.get("userid"));
            voucher.addProperty("shop_name", str(State.find(state.list("shops"), "shopid", str(temp, "shopid")), "shopname"));
            voucher.addProperty("name", "满" + str(temp, "limit") + "减" + str(temp, "price"));
            voucher.addProperty("status", 1);
            state.list("vouchers").add(voucher);
            JsonObject answer = new JsonObject();
            answer.addProperty(str(temp, "id"), voucherCode(temp, count + 1));
            return StubServer.ok(answer);
        });
        // favourites: type p (a product id) or s (a shop id), both under "pid"
        server.on("shop/favorite", call -> {
            if (call.user == null) {
                return StubServer.fail(101, "请先登录");
            }
            String type = call.str("type");
            String id = call.str("pid");
            JsonObject target = "s".equals(type) ? State.find(state.list("shops"), "shopid", id) : State.find(state.list("products"), "id", id);
            if (target == null) {
                return StubServer.fail(300, "收藏失败");
            }
            if (favorites(state, call.user, type).stream().noneMatch(f -> str(f, "target").equals(id))) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("fid", state.nextId());
                favorite.addProperty("userid", str(call.user, "userid"));
                favorite.addProperty("type", type);
                favorite.addProperty("target", id);
                state.list("favorites").add(favorite);
            }
            return StubServer.ok(new JsonObject());
        });
        server.on("shop/get_favorite", call -> call.user == null ? StubServer.fail(101, "请先登录")
                : StubServer.ok(favoriteList(state, call.user, call.str("type"))));
        server.on("shop/del_favorite", call -> {
            if (call.user == null) {
                return StubServer.fail(101, "请先登录");
            }
            String fids = "," + call.str("fid") + ",";
            String type = null;
            JsonArray all = state.list("favorites");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (str(f, "userid").equals(str(call.user, "userid")) && fids.contains("," + str(f, "fid") + ",")) {
                    type = str(f, "type");
                    all.remove(i);
                }
            }
            return type == null ? StubServer.fail(300, "删除失败") : StubServer.ok(favoriteList(state, call.user, type));
        });
    }

    /** The user's favourites of the type, as the lists show them (the item plus its "fid"). */
    private static JsonArray favoriteList(State state, JsonObject user, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject f : favorites(state, user, type)) {
            JsonObject item = "s".equals(type) ? withRecommend(state, State.find(state.list("shops"), "shopid", str(f, "target")))
                    : State.find(state.list("products"), "id", str(f, "target")).deepCopy();
            item.add("fid", f.get("fid"));
            out.add(item);
        }
        return out;
    }

    private static List<JsonObject> favorites(State state, JsonObject user, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "userid").equals(str(user, "userid")) && str(f, "type").equals(type)) {
                out.add(f);
            }
        }
        return out;
    }

    /** How many vouchers of the template the user holds. */
    private static int claimed(State state, JsonObject user, JsonObject temp) {
        return user == null ? 0 : filter(state.list("vouchers"), v -> str(v, "member_id").equals(str(user, "userid"))
                && str(v, "voucher_temp_id").equals(str(temp, "id"))).size();
    }

    /** 0: none claimed yet; 2: claimed, more may be claimed; 1: the per-user limit is reached. */
    private static int voucherCode(JsonObject temp, int count) {
        return count == 0 ? 0 : count < temp.get("eachlimit").getAsInt() ? 2 : 1;
    }

    private static JsonObject withRecommend(State state, JsonObject shop) {
        JsonObject out = shop.deepCopy();
        out.remove("advertisement");
        out.remove("category");
        out.add("recommend", State.page(sorted(shopProducts(state, str(shop, "shopid")), "sales", true), 1, 3));
        return out;
    }

    /** The category and, below it, its children's ids. */
    private static void collectCategory(JsonArray categories, int cat, boolean inside, List<String> out) {
        if (categories == null) {
            return;
        }
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            boolean match = inside || c.get("id").getAsInt() == cat;
            if (match) {
                out.add(str(c, "id"));
            }
            if (c.has("con") && c.get("con").isJsonArray()) {
                collectCategory(c.getAsJsonArray("con"), cat, match, out);
            }
        }
    }

    private static JsonArray shopProducts(State state, String shopId) {
        return filter(state.list("products"), p -> str(p, "shopid").equals(shopId));
    }

    private static JsonArray sort(JsonArray list, String sort) {
        if (sort == null) {
            return list;
        }
        return sorted(list, sort.startsWith("price") ? "price" : "sales", sort.endsWith("desc"));
    }

    private static JsonArray sorted(JsonArray list, String field, boolean desc) {
        List<JsonObject> items = new ArrayList<>();
        list.forEach(e -> items.add(e.getAsJsonObject()));
        Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.get(field).getAsDouble());
        items.sort(desc ? by.reversed() : by);
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static JsonArray filter(JsonArray list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
