/*
 * Exercises the shop screens against the stub server: the brand zone grid, a shop's page with its
 * sorts, search, category picker and vouchers, and the product and shop collections reached from
 * the personal tab. It builds on ShopTest's helpers and on the stub's favorites and vouchers
 * lists, which show what the screens sent. await waits as waitFor does but adds the call log and
 * latest toast on a timeout. collectProduct and collectShop add favourites through ShopRepository
 * before a collection screen opens.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.pay.activity.WalletTest;
import com.belvitia.xinhai.zhuego.fragment.ZhuegoBrandFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brand zone, a shop's page and category picker, and the collections. */
public class ZhuegoShopActivityTest extends ShopTest {

    /**
     * On a timeout, the server's call log and the last toast are attached to the error, showing
     * whether a request went out and what the screen said.
     */
    private void await(java.util.concurrent.Callable<Boolean> condition) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("calls " + server.calls + " toast " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** the user's vouchers of the shop's voucher 101 */
    private int claimed() {
        // Counts each voucher row whose voucher_temp_id prints as 101. String.valueOf of the JSON
        // number 101 gives "101". A JSON string would print with quotes and a missing field as
        // "null", so neither counts.
        int n = 0;
        // the stand-in changes its state holding this lock
        synchronized (server.state) {
            for (com.google.gson.JsonElement v : server.state.list("vouchers")) {
                n += "101".equals(String.valueOf(v.getAsJsonObject().get("voucher_temp_id"))) ? 1 : 0;
            }
        }
        return n;
    }

    /** Taps the tile of the personal tab (the shop shell's) and returns the screen it starts. */
    private static <T extends Activity> T fromPersonalTab(int tile, Class<T> type) {
        ZhuegoMainActivity shell = Robolectric.buildActivity(ZhuegoMainActivity.class).setup().get();
        shell.findViewById(R.id.rb_common_navigation_personal).performClick();
        // Idled after the tab tap so the personal tab's views exist before the tile is looked up
        // by id.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shell.findViewById(tile).performClick();
        Intent intent = shadowOf(shell).getNextStartedActivity();
        // The tile must start the expected class. The screen is then built from that same Intent,
        // so its extras reach it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the view id in each row that the adapter binds. */
    @SuppressWarnings("unchecked")
    private static List<String> texts(RecyclerView view, int id) {
        RecyclerView.Adapter adapter = view.getAdapter();
        List<String> out = new ArrayList<>();
        // Each position gets a holder of its own view type, so mixed rows bind with their own
        // layout. An id of 0 reads the text of the row view itself.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) (id == 0 ? holder.itemView : holder.itemView.findViewById(id))).getText().toString());
        }
        return out;
    }

    private static int sales(String text) {
        // Every non-digit is stripped before parsing, so any label around the count is ignored. A
        // text with no digit would throw NumberFormatException.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    private ZhuegoShopActivity openShop() {
        Intent intent = new Intent();
        // Shop 1, passed as a String extra.
        intent.putExtra("shopId", "1");
        return Robolectric.buildActivity(ZhuegoShopActivity.class, intent).setup().get();
    }

    @Test
    public void brandZoneTileOpensThatShop() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is added with commitNow to a plain AppCompatActivity, so its views exist as
        // soon as the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ZhuegoBrandFragment.newInstance()).commitNow();
        RecyclerView grid = host.findViewById(R.id.rv_zhuego_brand_content);
        int shops = server.state.list("shops").size();
        // One tile per shop in the stub's list.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == shops);
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        // The tile at shops - 4 must open shop 3, carrying its id and name as extras.
        bindAt(grid, holder, shops - 4);
        holder.itemView.performClick();
        Intent shop = shadowOf(host).getNextStartedActivity();
        assertEquals(ZhuegoShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3", shop.getStringExtra("shopId"));
        assertEquals("正邦器械店", shop.getStringExtra("shopName"));
    }

    @SuppressWarnings("unchecked")
    private static void bindAt(RecyclerView view, RecyclerView.ViewHolder holder, int position) {
        view.getAdapter().bindViewHolder(holder, position);
    }

    @Test
    public void shopPageHeaderIndexProductsSortsSearchAndCollect() {
        ZhuegoShopActivity shop = openShop();
        TextView name = shop.findViewById(R.id.tv_zhuego_shop_name);
        RecyclerView recommend = shop.findViewById(R.id.rv_zhuego_shop_recommend);
        // The header name, four recommended products and the first advert must all have arrived
        // before the more link is tapped.
        await(() -> "牧原饲料旗舰店".contentEquals(name.getText()) && recommend.getAdapter().getItemCount() == 4
                && shop.findViewById(R.id.sdv_zhuego_shop_advertising_1).getVisibility() == View.VISIBLE);

        shop.findViewById(R.id.tv_shop_main_more).performClick();
        await(() -> shop.findViewById(R.id.rv_shop_product_all) != null);
        RecyclerView all = shop.findViewById(R.id.rv_shop_product_all);
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 20);
        View sale = shop.findViewById(R.id.sortSale);
        sale.performClick();
        // The first sale tap sorts by sales high to low (96 on top) and the second low to high
        // (3). The price taps follow the same pattern: 87.00 first, then 13.50.
        await(() -> sales(texts(all, R.id.tv_shop_product_sales).get(0)) == 96);
        sale.performClick();
        await(() -> sales(texts(all, R.id.tv_shop_product_sales).get(0)) == 3);
        shop.findViewById(R.id.sortPrice).performClick();
        await(() -> texts(all, R.id.tv_shop_product_price).get(0).equals("￥:87.00"));
        shop.findViewById(R.id.sortPrice).performClick();
        await(() -> texts(all, R.id.tv_shop_product_price).get(0).equals("￥:13.50"));

        // the in-shop search returns its key, and the products tab shows the matches
        shop.findViewById(R.id.et_shop_search).performClick();
        // SearchInShopActivity is started for its key. It is run here and its result Intent is fed
        // back to the shop with receiveResult.
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(SearchInShopActivity.class.getName(), intent.getComponent().getClassName());
        SearchInShopActivity search = Robolectric.buildActivity(SearchInShopActivity.class, intent).setup().get();
        ((TextView) search.findViewById(R.id.et_zhuego_search)).setText("风机");
        search.findViewById(R.id.tv_zhuego_search_go).performClick();
        assertTrue(search.isFinishing());
        shadowOf(shop).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The products tab now shows three matches, each title containing 风机.
        await(() -> all.getAdapter().getItemCount() == 3);
        for (String title : texts(all, R.id.tv_shop_product_title)) {
            assertTrue(title, title.contains("风机"));
        }
        // a product row opens its page
        settle();
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        productPage(shop, texts(all, R.id.tv_shop_product_title).get(0));

        // collecting needs a login; then the shop is in the user's favourites
        shop.findViewById(R.id.tv_zhuego_shop_favorite).performClick();
        // Without a login, the favourite tap only shows 请先登录. After login, the same tap shows 收藏成功
        // and the stub holds one favourite.
        await(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        login();
        shop.findViewById(R.id.tv_zhuego_shop_favorite).performClick();
        await(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.state.list("favorites").size());
    }

    @Test
    public void categoryPickerFiltersTheShopProducts() {
        ZhuegoShopActivity shop = openShop();
        // The products tab, not the more link, leads to the same list of 20 rows here.
        shop.findViewById(R.id.rb_zhuego_shop_product).performClick();
        await(() -> shop.findViewById(R.id.rv_shop_product_all) != null);
        RecyclerView all = shop.findViewById(R.id.rv_shop_product_all);
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 20);
        shop.findViewById(R.id.sortCategory).performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The category picker receives the shop id as the String "1".
        assertEquals("1", intent.getStringExtra("shopId"));

        ShopCategoryActivity picker = Robolectric.buildActivity(ShopCategoryActivity.class, intent).setup().get();
        ViewGroup content = picker.findViewById(R.id.content);
        await(() -> content.getChildCount() > 0);
        View child = findText(content, "猪饲料");
        child.performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Picking 猪饲料 finishes the picker with catId 12 as an int extra.
        assertEquals(12, result.getIntExtra("catId", 0));
        // The result goes straight to the fragment in fl_zhuego_shop_content with request code
        // 10001. The list then narrows to 11 products.
        shop.getSupportFragmentManager().findFragmentById(R.id.fl_zhuego_shop_content)
                .onActivityResult(10001, Activity.RESULT_OK, result);
        await(() -> all.getAdapter().getItemCount() == 11);
    }

    private static View findText(View view, String text) {
        // Searches depth first and returns the first TextView whose text equals text, or null if
        // none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void voucherClaimedOnceThenRefusedAtTheLimit() {
        login();
        ZhuegoShopActivity shop = openShop();
        shop.findViewById(R.id.rb_zhuego_shop_coupons).performClick();
        await(() -> shop.findViewById(R.id.recycler_view) != null);
        RecyclerView list = shop.findViewById(R.id.recycler_view);
        // Shop 1 offers two vouchers, and row 0 is voucher 101.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the row as laid out (its claim button is a ButterKnife click, which needs an attached view)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        View claim = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_voucher_used);
        assertTrue(claim.isClickable());
        claim.performClick();
        // The claim is first confirmed in the stub's state. The layout is then redone on each
        // poll, so the row read is the rebound one whose button is no longer clickable.
        await(() -> claimed() == 1);
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1000);
            return !list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_voucher_used).isClickable();
        });
        // a second claim of the same voucher is refused
        ((com.belvitia.xinhai.zhuego.fragment.ShopVoucherFragment) shop.getSupportFragmentManager()
                .findFragmentById(R.id.fl_zhuego_shop_content)).addVoucher(101);
        await(() -> "已达领取上限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, claimed());
    }

    /** Collects the product for the logged-in user, as its page does, and waits for the stand-in to hold that many favourites. */
    private void collectProduct(int pid, int favorites) {
        // The callback does nothing; the wait on the favorites count stands in for the answer. The
        // count is a running total, so callers pass 1, then 2.
        com.belvitia.xinhai.data.source.zhuego.ShopRepository.getAddProduct(pid, new com.belvitia.xinhai.common.basic.LoadCallback<java.util.Map>() {
            @Override
            public void onLoaded(List<java.util.Map> list) {
            }
        });
        await(() -> server.state.list("favorites").size() == favorites);
    }

    /** Collects the shop for the logged-in user, as its page does, and waits for the stand-in to hold that many favourites. */
    private void collectShop(int shopId, int favorites) {
        com.belvitia.xinhai.data.source.zhuego.ShopRepository.getAddStore(shopId, new com.belvitia.xinhai.common.basic.LoadCallback<java.util.Map>() {
            @Override
            public void onLoaded(List<java.util.Map> list) {
            }
        });
        await(() -> server.state.list("favorites").size() == favorites);
    }

    @Test
    public void productCollectionsListDeleteAndEmpty() {
        login();
        // Products 3 and 5 are collected before the collection screen opens, so its first load
        // lists both.
        collectProduct(3, 1);
        collectProduct(5, 2);
        ZhuegoProductCollectActivity collect = fromPersonalTab(R.id.ll_user_main_collection, ZhuegoProductCollectActivity.class);
        ListView list = collect.findViewById(R.id.list_view);
        await(() -> ZhuegoSearchActivityTest.titles(list).size() == 2);

        // 编辑 ticks both; the unticked one stays after 删除
        TextView action = collect.findViewById(R.id.tv_common_right_text);
        // The first tap enters edit mode with every row ticked. Unticking 5号 leaves only product 3
        // to delete.
        action.performClick();
        CheckBox tick = row(waitText(collect, "仔猪教槽料 5号")).findViewById(R.id.rb_product_all_1);
        assertTrue(tick.isShown() && tick.isChecked());
        tick.performClick();
        action.performClick();
        // After the delete, the text is back to 编辑 and one title remains. The stub's only
        // favourite has target 5.
        await(() -> "编辑".contentEquals(action.getText()) && ZhuegoSearchActivityTest.titles(list).size() == 1);
        assertEquals("[仔猪教槽料 5号]", ZhuegoSearchActivityTest.titles(list).toString());
        assertEquals("5", server.state.list("favorites").get(0).getAsJsonObject().get("target").getAsString());

        // A second 编辑 ticks the remaining row, and 删除 removes it. The list then shows its single
        // header row and the text returns to 编辑.
        action.performClick();
        assertEquals("删除", action.getText().toString());
        action.performClick();
        await(() -> server.state.list("favorites").size() == 0 && list.getHeaderViewsCount() == 1);
        assertEquals("编辑", action.getText().toString());
        assertTrue(ZhuegoSearchActivityTest.titles(list).isEmpty());
    }

    @Test
    public void emptyProductCollectionSaysSo() {
        login();
        // Built directly, not from the personal tab. With no favourite, the list carries one
        // header whose text contains 未收藏商品.
        ZhuegoProductCollectActivity collect = Robolectric.buildActivity(ZhuegoProductCollectActivity.class).setup().get();
        ListView list = collect.findViewById(R.id.list_view);
        await(() -> list.getHeaderViewsCount() == 1);
        assertTrue(String.valueOf(((TextView) list.getAdapter().getView(0, null, list)).getText()).contains("未收藏商品"));

        // a product collected since shows on a pull-down, without the no-data row
        collectProduct(3, 1);
        // A drag of +600 on the list's parent pulls down and reloads. The product then shows and
        // the header row is gone.
        WalletTest.drag((View) list.getParent(), 600);
        await(() -> ZhuegoSearchActivityTest.titles(list).size() == 1);
        assertEquals(0, list.getHeaderViewsCount());
    }

    @Test
    public void shopCollectionsRemoveTheTickedShopsThenSayEmpty() {
        login();
        // Shops 1 and 2 are collected. Unticking 康牧兽药专营店 leaves only 牧原饲料旗舰店 to delete, so one
        // favourite remains.
        collectShop(1, 1);
        collectShop(2, 2);
        ZhuegoStoreCollectActivity collect = fromPersonalTab(R.id.ll_user_main_collection_brand, ZhuegoStoreCollectActivity.class);
        waitText(collect, "牧原饲料旗舰店");
        waitText(collect, "编辑").performClick();
        CheckBox tick = row(waitText(collect, "康牧兽药专营店")).findViewById(R.id.rb_search_shop_tick);
        assertTrue(tick.isShown() && tick.isChecked());
        tick.performClick();
        waitText(collect, "删除").performClick();
        // Each poll settles before the view tree is searched, until 牧原饲料旗舰店 is no longer shown.
        await(() -> {
            settle();
            return withText(collect.getWindow().getDecorView(), "牧原饲料旗舰店") == null;
        });
        assertEquals(1, server.state.list("favorites").size());

        // The second round deletes the last shop. The screen then shows its empty-list text and
        // the stub holds no favourite.
        waitText(collect, "编辑").performClick();
        waitText(collect, "删除").performClick();
        waitText(collect, "你还没有收藏店铺，快去收藏吧~");
        assertEquals(0, server.state.list("favorites").size());
        assertTrue(withText(collect.getWindow().getDecorView(), "康牧兽药专营店") == null);
    }

    @Test
    public void relaunchedCollectionsHoldOneList() {
        login();
        // Each collection screen, relaunched with its saved state, holds exactly one fragment in
        // fl_main_content.
        assertEquals("[UserShopCollectsFragment]", fragmentsIn(relaunch(Robolectric.buildActivity(ZhuegoStoreCollectActivity.class).setup()), R.id.fl_main_content).toString());
        assertEquals("[UserProductCollectsFragment]", fragmentsIn(relaunch(Robolectric.buildActivity(ZhuegoProductCollectActivity.class).setup()), R.id.fl_main_content).toString());
    }

    @Test
    public void shopCollectionsListTheCollectedShop() {
        login();
        ZhuegoShopActivity shop = openShop();
        shop.findViewById(R.id.tv_zhuego_shop_favorite).performClick();
        await(() -> server.state.list("favorites").size() == 1);
        ZhuegoStoreCollectActivity collect = fromPersonalTab(R.id.ll_user_main_collection_brand, ZhuegoStoreCollectActivity.class);
        ListView list = collect.findViewById(R.id.list_view);
        // Row 0 is a shop row (type 0) and row 1 is of type 1, as in the shop search results.
        await(() -> list.getAdapter().getCount() > 2 && list.getAdapter().getItemViewType(0) == 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("牧原饲料旗舰店", ((TextView) row.findViewById(R.id.tv_search_shop_name)).getText().toString());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertFalse(collect.isFinishing());

        // a shop collected since shows on a pull-down
        collectShop(2, 2);
        WalletTest.drag((View) list.getParent(), 600);
        waitText(collect, "康牧兽药专营店");
    }
}
