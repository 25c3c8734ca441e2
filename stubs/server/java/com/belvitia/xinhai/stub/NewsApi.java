/*
 * Part of the stand-in server: the pig-news site (its GET paths and keyword search) and the
 * price service (prices.pignews app.php, plain JSON), and the job ads of the shop's app.php.
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class NewsApi {

    static final int PAGE_SIZE = 10;

    private NewsApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // channels of the start page: an article belongs to the channels it lists
        for (String channel : new String[]{"indexbanner", "newsbanner", "baodian"}) {
            server.on("/index.php start/entry/" + channel, call -> StubServer.ok(
                    page(articles(state, a -> inChannel(a, channel)), call.query.get("pagenum"))));
        }
        // market analysis: the articles of category 28, all of page 1 or the page asked for
        server.on("/index.php start/entry/marketinfo", call -> StubServer.ok(
                page(articles(state, a -> catid(a) == 28), call.query.get("page"))));
        server.on("/index.php news/index/index", call -> StubServer.ok(
                page(articles(state, a -> !isVideo(a)), call.query.get("pagenum"))));
        server.on("/index.php news/category/null", call -> {
            int catid = Integer.parseInt(call.query.get("catid"));
            return StubServer.ok(page(articles(state, a -> catid(a) == catid), call.query.get("page")));
        });
        server.on("/index.php video/news/index", call -> StubServer.ok(
                page(articles(state, a -> isVideo(a) && inChannel(a, "video_news")), null)));
        server.on("/index.php video/report/index", call -> StubServer.ok(
                page(articles(state, a -> isVideo(a) && inChannel(a, "video_report")), null)));
        server.on("/index.php video/index/index", call -> {
            int catid = Integer.parseInt(call.query.get("catid"));
            return StubServer.ok(page(articles(state, a -> isVideo(a) && catid(a) == catid), call.query.get("pagenum")));
        });
        server.on("/index.php news/vodeo/null", call -> StubServer.ok(
                page(articles(state, NewsApi::isVideo), call.query.get("page"))));
        // keyword search (multipart: key, page)
        server.on("/index.php news/news/null", call -> {
            String key = call.part("key") == null ? "" : call.part("key");
            return StubServer.ok(page(articles(state, a -> !isVideo(a)
                    && a.get("title").getAsString().contains(key)), call.part("page")));
        });
        // the price panel: the area's prices, else the nation's (areano 0)
        server.on("/index.php start/entry/zhujia", call -> {
            JsonObject price = State.find(state.list("prices"), "areano", call.query.get("areano"));
            JsonArray answer = new JsonArray();
            answer.add(price != null ? price : State.find(state.list("prices"), "areano", 0));
            return StubServer.ok(answer);
        });
        // prices of the areas under areano (all provinces for the nation), highest first by "order"
        server.on("search/region_zhujia", call -> {
            int areano = call.num("areano", 0);
            String order = call.str("order");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : state.list("prices")) {
                JsonObject p = e.getAsJsonObject();
                int parent = p.has("parent") ? p.get("parent").getAsInt() : -1;
                if (parent == areano || (areano <= 0 && parent == 0)) {
                    rows.add(p);
                }
            }
            rows.sort((a, b) -> Float.compare(b.get(order).getAsFloat(), a.get(order).getAsFloat()));
            // "sort" is the rank shown in the row
            JsonArray all = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject ranked = row.deepCopy();
                ranked.addProperty("sort", all.size() + 1);
                all.add(ranked);
            }
            return StubServer.ok(State.page(all, call.num("page", 1), PAGE_SIZE));
        });
        // job ads, newest first as seeded, one page a call
        server.on("news/recruit_lists", call -> StubServer.ok(
                State.page(state.list("recruits"), call.num("page", 1), PAGE_SIZE)));
    }

    private static JsonArray articles(State state, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("articles")) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Page n of the list (page 1 when none is asked for). */
    private static JsonArray page(JsonArray list, String page) {
        return State.page(list, page == null || page.isEmpty() ? 1 : Integer.parseInt(page), PAGE_SIZE);
    }

    private static boolean inChannel(JsonObject article, String channel) {
        for (JsonElement c : article.getAsJsonArray("channels")) {
            if (c.getAsString().equals(channel)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isVideo(JsonObject article) {
        return inChannel(article, "video");
    }

    private static int catid(JsonObject article) {
        return article.get("catid").getAsInt();
    }

}
