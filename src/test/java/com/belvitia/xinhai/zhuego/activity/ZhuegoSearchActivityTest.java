/*
 * Exercises product and shop search through ZhuegoSearchActivity and ZhuegoSearchResultActivity
 * against the stub server. search types a key on a fresh search screen and builds the result
 * screen from the Intent that screen started. column, titles and prices read the product rows of
 * the results list. pullUp and pages drive the list's load-more paging. Tests change the stub's
 * products before the first request, and each check waits with waitFor because answers arrive off
 * the main thread.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.news.activity.NewsListActivityTest;
import com.belvitia.xinhai.pay.activity.WalletTest;
import com.belvitia.xinhai.stub.State;
import com.belvitia.xinhai.zhuego.adapter.SearchProductAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The keyword search, its product results with filters and sorts, and the shop results. */
public class ZhuegoSearchActivityTest extends AppTest {

    /** Types the key on a fresh search screen (shop or product) and returns the result screen it opens. */
    static ZhuegoSearchResultActivity search(String key, boolean shop) {
        // A tap on the shop tab switches the search to shops. The result screen is built from the
        // started Intent, so it gets exactly the extras the search screen put in.
        ZhuegoSearchActivity search = Robolectric.buildActivity(ZhuegoSearchActivity.class).setup().get();
        if (shop) {
            search.findViewById(R.id.tv_zhuego_search_shop).performClick();
        }
        ((EditText) search.findViewById(R.id.et_zhuego_search)).setText(key);
        search.findViewById(R.id.tv_zhuego_search_go).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ZhuegoSearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The search screen finishes itself once it has handed the key on.
        assertTrue(search.isFinishing());
        return Robolectric.buildActivity(ZhuegoSearchResultActivity.class, next).setup().get();
    }

    /** The texts of the view id in the product rows (two products a row) of the results list. */
    static List<String> column(ListView list, int id, int id2) {
        android.widget.ListAdapter wrapped = list.getAdapter();
        // When the list has a header view, ListView wraps the adapter in a HeaderViewListAdapter.
        // The SearchProductAdapter is unwrapped first so getItemType can be read.
        SearchProductAdapter adapter = (SearchProductAdapter) (wrapped instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) wrapped).getWrappedAdapter() : wrapped);
        List<String> out = new ArrayList<>();
        // Rows are read from position 0 while getItemType is 0; the first other type, such as the
        // recommendation rows, ends the scan. Each row holds a left product and, when
        // ll_search_right_product is visible, a right one. So 3 products give 2 rows and 3 texts.
        for (int i = 0; i < adapter.getCount() && adapter.getItemType(i) == 0; i++) {
            View row = adapter.getView(i, null, list);
            out.add(((TextView) row.findViewById(id)).getText().toString());
            if (row.findViewById(R.id.ll_search_right_product).getVisibility() == View.VISIBLE) {
                out.add(((TextView) row.findViewById(id2)).getText().toString());
            }
        }
        return out;
    }

    static List<String> titles(ListView list) {
        return column(list, R.id.tv_shop_product_title, R.id.tv_shop_product_title2);
    }

    static List<Double> prices(ListView list) {
        List<Double> out = new ArrayList<>();
        for (String s : column(list, R.id.tv_shop_product_price, R.id.tv_shop_product_price2)) {
            // substring(1) drops the first character of the price text before it is parsed as a
            // double.
            out.add(Double.valueOf(s.substring(1)));
        }
        return out;
    }

    static RecyclerView.Adapter<?> adapter(android.app.Activity a, int id) {
        // Null until the screen sets the RecyclerView's adapter, which is why callers check it
        // before counting.
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    @Test
    public void keywordSearchShowsRecommendedKeysAndMatchingProducts() {
        ZhuegoSearchActivity search = Robolectric.buildActivity(ZhuegoSearchActivity.class).setup().get();
        // The recommended keys come on their own request, and five are expected before the search
        // runs.
        waitFor(() -> adapter(search, R.id.rv_zhuego_search_recommend) != null && adapter(search, R.id.rv_zhuego_search_recommend).getItemCount() == 5);

        ZhuegoSearchResultActivity result = search("猪饲料", false);
        ListView list = result.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 2 && !titles(list).isEmpty());
        // The stub holds three products matching 猪饲料, and every title shown must contain the key.
        assertEquals(3, titles(list).size());
        for (String title : titles(list)) {
            assertTrue(title, title.contains("猪饲料"));
        }
        assertTrue(server.calls.contains("search/product"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_search_left_product).performClick();
        ShopTest.productPage(result, titles(list).get(0));
    }

    /** Scrolls the results to their end, pulls up past the footer and waits for the answer. */
    private void pullUp(ListView list) {
        // The count of search/product requests so far. The wait below needs exactly one more, so a
        // drag that fires none or two fails.
        int served = NewsListActivityTest.served(server, "search/product");
        // Selecting the last row scrolls the list to its end before its parent SmartRefreshLayout
        // is dragged up.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = (View) list.getParent();
        WalletTest.drag(layout, -600);
        waitFor(() -> NewsListActivityTest.served(server, "search/product") == served + 1
                && ((SmartRefreshLayout) layout).getState() == RefreshState.None);
    }

    /** The first page, then a page for each pull up, until a last pull finds no more. */
    private void pages(ListView list, int... sizes) {
        // The first page is awaited with the refresh layout idle, so the first pull does not start
        // while that page still loads.
        waitFor(() -> titles(list).size() == sizes[0] && ((SmartRefreshLayout) list.getParent()).getState() == RefreshState.None);
        // One pull per size. With sizes 20, 40, 48 the pulls expect 40, 48 and 48, because the
        // last index is clamped to the final size. That last pull checks that no more rows come.
        for (int i = 1; i <= sizes.length; i++) {
            pullUp(list);
            assertEquals(sizes[Math.min(i, sizes.length - 1)], titles(list).size());
        }
    }

    @Test
    public void aSortOrACategoryPagesAgainFromItsFirstPage() {
        // 48 products of one kind, of the category 兽药 (30) as product 1
        JsonObject model = State.find(server.state.list("products"), "id", 1);
        // Copies get ids 1001 to 1048 and prices 11 to 58, and keep product 1's other fields,
        // including its category.
        for (int i = 1; i <= 48; i++) {
            JsonObject product = model.deepCopy();
            product.addProperty("id", 1000 + i);
            product.addProperty("title", "试销料 " + i + "号");
            product.addProperty("price", 10 + i);
            server.state.list("products").add(product);
        }
        ZhuegoSearchResultActivity result = search("试销料", false);
        ListView list = result.findViewById(R.id.list_view);
        pages(list, 20, 40, 48);
        // The sort tap loads from the first page again, so it shows 20 rows instead of the 48
        // already shown.
        result.findViewById(R.id.bt_search_price).performClick();
        pages(list, 20, 40, 48);
        // The first price tap puts the highest price first. Copy 48 costs 10 + 48 = 58, the most
        // of the 48.
        assertEquals("试销料 48号", titles(list).get(0));
        // the category replaces the keyword: the 48 and the seven seeded 兽药 products
        result.findViewById(R.id.bt_search_category).performClick();
        RecyclerView grid = result.findViewById(R.id.recycler_view);
        // The picker grid's holder is created and bound by hand at position 1, and its view
        // clicked, without laying out the grid.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        bind(grid.getAdapter(), holder, 1);
        holder.itemView.performClick();
        // The category also pages from 20; its last page ends at 55 = 48 + 7.
        pages(list, 20, 40, 55);
    }

    @Test
    public void searchWithNoMatchShowsOnlyRecommendations() {
        ListView list = search("没有这种东西", false).findViewById(R.id.list_view);
        // At least 2 entries means the recommendation rows have arrived even though no product
        // matched.
        waitFor(() -> server.calls.contains("search/product") && list.getAdapter().getCount() >= 2);
        // Type 1 at position 0 means no product row comes before the recommendations.
        assertEquals(1, ((SearchProductAdapter) list.getAdapter()).getItemType(0));
        assertTrue(titles(list).isEmpty());
    }

    @Test
    public void historyKeepsNineNewestFirstAndClears() {
        // Ten searches, key1 to key10, then key5 again. key5 moves to the front instead of showing
        // twice. With nine kept, key1, the oldest, drops out.
        for (int i = 1; i <= 10; i++) {
            search("key" + i, false);
        }
        search("key5", false);
        ZhuegoSearchActivity search = Robolectric.buildActivity(ZhuegoSearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.rv_zhuego_search_history);
        waitFor(() -> history.getAdapter() != null);
        assertEquals(9, history.getAdapter().getItemCount());
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            RecyclerView.ViewHolder holder = history.getAdapter().createViewHolder(history, 0);
            bind(history.getAdapter(), holder, i);
            keys.add(((TextView) holder.itemView).getText().toString());
        }
        assertEquals("[key5, key10, key9, key8, key7, key6, key4, key3, key2]", keys.toString());

        // The clear button empties the stored history, so the adapter's count falls to 0.
        search.findViewById(R.id.iv_zhuego_product_search_litter).performClick();
        waitFor(() -> history.getAdapter().getItemCount() == 0);
    }

    @SuppressWarnings("unchecked")
    private static void bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        adapter.bindViewHolder(holder, position);
    }

    @Test
    public void categoryThenBrandFilterAndEachSortOrder() {
        // Opens the results directly with category 23 and an empty key, skipping the search
        // screen.
        Intent intent = new Intent();
        intent.putExtra("searchType", "typeProduct");
        intent.putExtra("searchKey", "");
        intent.putExtra("catId", "23");
        ZhuegoSearchResultActivity result = Robolectric.buildActivity(ZhuegoSearchResultActivity.class, intent).setup().get();
        ListView list = result.findViewById(R.id.list_view);
        // The category and brand lists arrive on their own requests, and the picks below need
        // both.
        waitFor(() -> result.getCategoryList() != null && result.getBrandList() != null && !titles(list).isEmpty());
        assertEquals(6, titles(list).size());

        // the category picker: 兽药 (30)
        result.findViewById(R.id.bt_search_category).performClick();
        RecyclerView grid = result.findViewById(R.id.recycler_view);
        // Category 23's picker offers 4 entries. Position 1 narrows the list to 7 products, the
        // first ending in " 1号".
        assertEquals(4, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        bind(grid.getAdapter(), holder, 1);
        holder.itemView.performClick();
        waitFor(() -> titles(list).size() == 7 && titles(list).get(0).endsWith(" 1号"));
        // then the brand picker: the second shop of that category
        waitFor(() -> result.getBrandList() != null && result.getBrandList().size() == 2);
        result.findViewById(R.id.bt_search_brand).performClick();
        RecyclerView brands = result.findViewById(R.id.recycler_view);
        holder = brands.getAdapter().createViewHolder(brands, 0);
        bind(brands.getAdapter(), holder, 1);
        holder.itemView.performClick();
        waitFor(() -> titles(list).size() == 1);
        assertEquals("母猪预混料 25号", titles(list).get(0));

        // all brands again, then the sorts: sales desc, sales asc, price desc, price asc
        result.selectBrand(null);
        waitFor(() -> titles(list).size() == 7);
        View sale = result.findViewById(R.id.bt_search_sale);
        View price = result.findViewById(R.id.bt_search_price);
        // The order before any sort. Each tap is awaited as a change from the previous order,
        // since the row count stays 7.
        List<Double> byPrice = prices(list);
        sale.performClick();
        waitFor(() -> !prices(list).equals(byPrice));
        List<Double> desc = prices(list);
        sale.performClick();
        waitFor(() -> !prices(list).equals(desc));
        List<Double> asc = prices(list);
        List<Double> reversed = new ArrayList<>(desc);
        java.util.Collections.reverse(reversed);
        // The second sale tap must give exactly the reverse of the first.
        assertEquals(reversed, asc);
        price.performClick();
        // The first price tap puts the highest price, 97.5, on top, above row 7's price. The
        // second tap puts 13.5, the lowest, first.
        waitFor(() -> prices(list).get(0) == 97.5);
        assertTrue(prices(list).get(0) > prices(list).get(6));
        price.performClick();
        waitFor(() -> prices(list).get(0) == 13.5);
    }

    @Test
    public void shopSearchListsMatchingShopsAndOpensOne() {
        ZhuegoSearchResultActivity result = search("康牧", true);
        ListView list = result.findViewById(R.id.list_view);
        // Waits until row 0 is a shop row (type 0). The row after it is of type 1.
        waitFor(() -> server.calls.contains("search/shop") && list.getAdapter().getCount() > 2
                && list.getAdapter().getItemViewType(0) == 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("康牧兽药专营店", ((TextView) row.findViewById(R.id.tv_search_shop_name)).getText().toString());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        row.performClick();
        Intent shop = shadowOf(result).getNextStartedActivity();
        assertEquals(ZhuegoShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop row passes its id to ZhuegoShopActivity as a String extra.
        assertEquals("2", shop.getStringExtra("shopId"));
    }

    @Test
    public void aNewSearchOnTheResultsIsWhatARecreatedScreenShows() {
        // The results open with a shop search. The product search then reaches the same open
        // screen through newIntent.
        Intent shops = new Intent();
        shops.putExtra("searchType", "typeShop");
        shops.putExtra("searchKey", "康牧");
        org.robolectric.android.controller.ActivityController<ZhuegoSearchResultActivity> screen =
                Robolectric.buildActivity(ZhuegoSearchResultActivity.class, shops).setup();
        waitFor(() -> server.calls.contains("search/shop"));
        // the search screen hands a product search to the open results
        Intent products = new Intent();
        products.putExtra("searchType", "typeProduct");
        products.putExtra("searchKey", "猪饲料");
        screen.newIntent(products);
        // newIntent replaces the shop results with the three product titles.
        waitFor(() -> titles(screen.get().findViewById(R.id.list_view)).size() == 3);

        // one result fragment, of the latest search's type, once the screen is relaunched
        ZhuegoSearchResultActivity result = relaunch(screen);
        assertEquals("[SearchConditionFragment]", fragmentsIn(result, R.id.fl_main_content).toString());
        waitFor(() -> titles(result.findViewById(R.id.list_view)).size() == 3);
    }
}
