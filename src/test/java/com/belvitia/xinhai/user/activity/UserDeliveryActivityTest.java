/*
 * Tests the address book: listing, setting the default, deleting, adding, editing, and the area
 * picker. Setup reaches the book through the profile row, so the book starts from the intent the
 * profile builds. Setup then waits until the server's three addresses are both counted by the
 * adapter and laid out as child views. Assertions read addresses back from `server.state` through
 * `address`. The area picker is driven level by level through `row`, and its result intent is
 * handed to the add screen by hand.
 */
package com.belvitia.xinhai.user.activity;

import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.stub.State;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address book, adding and editing an address and the area picker. */
public class UserDeliveryActivityTest extends AppTest {

    /**
     * The book opened through the profile's delivery row; `list` is its address list.
     */
    private UserDeliveryActivity book;
    private RecyclerView list;

    @Before
    public void openBook() {
        loginByPassword();
        UserManagerActivity profile = Robolectric.buildActivity(UserManagerActivity.class).setup().get();
        click(profile, R.id.ll_user_delivery);
        book = Robolectric.buildActivity(UserDeliveryActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        list = book.findViewById(R.id.rv_user_delivery);
        // Both counts are needed: the adapter may hold three items before the rows exist, and the
        // tests call `getChildAt(0..2)`.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
    }

    /**
     * Looks up the server's stored address with that id. The test at the delete step expects null
     * once the address is removed.
     */
    private JsonObject address(int id) {
        return State.find(server.state.list("addresses"), "id", id);
    }

    @Test
    public void setsDefaultAndDeletes() {
        // Making the second row default must move the flag: address 2 gets `isDefault` 1 and
        // address 1 drops to 0, so only one default remains.
        click(list.getChildAt(1), R.id.rb_user_delivery_default);
        waitFor(() -> address(2).get("isDefault").getAsInt() == 1);
        assertEquals(0, address(1).get("isDefault").getAsInt());

        // the default address cannot be deleted
        waitFor(() -> !((CompoundButton) list.getChildAt(0).findViewById(R.id.rb_user_delivery_default)).isChecked());
        // `served` counts server calls so far. Deleting the default must only toast 默认地址不能删除 and
        // send no request, leaving the count unchanged.
        int served = server.calls.size();
        click(list.getChildAt(1), R.id.tv_user_delivery_delete);
        assertEquals("默认地址不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(served, server.calls.size());

        // Deleting a non-default address asks for confirmation; only the dialog's positive button
        // removes address 3.
        click(list.getChildAt(2), R.id.tv_user_delivery_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(address(3));
    }

    /** A new address, its area picked level by level, becomes the only default. */
    @Test
    public void addsAddressWithPickedArea() {
        click(book, R.id.tv_user_add_delivery);
        Intent addIntent = shadowOf(book).getNextStartedActivityForResult().intent;
        UserAddDeliveryActivity add = Robolectric.buildActivity(UserAddDeliveryActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_add_delivery_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_add_delivery_mobile)).setText("13700000007");
        ((EditText) add.findViewById(R.id.et_add_delivery_address)).setText("海岸城5号");
        // Ticking the default box means the new address should take the default from address 1 on
        // submit.
        add.findViewById(R.id.cb_add_delivery_default).performClick();

        click(add, R.id.tv_add_delivery_select_area);
        Intent areaIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        AreaSelectActivity picker = Robolectric.buildActivity(AreaSelectActivity.class, areaIntent).setup().get();
        // back goes up a level
        for (String name : new String[]{"广东省", "广州市", "BACK", "广东省", "深圳市", "南山区"}) {
            // "BACK" is a marker, not an area name: it presses back to return from the cities of
            // 广东省 to the province list.
            if (name.equals("BACK")) {
                picker.onBackPressed();
                continue;
            }
            waitFor(() -> row(picker, name) != null);
            // 广州市 is only waited for, which proves the province opened its cities; tapping it
            // would enter its districts instead of going back.
            if (!name.equals("广州市")) {
                row(picker, name).performClick();
                // Idling the main looper lets the next level's rows be shown before `row` looks
                // for them.
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        // Tapping a district, the third level, finishes the picker. Its result joins the names
        // with spaces and carries the district's code in `no`.
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("广东省 深圳市 南山区", picked.getStringExtra("address"));
        assertEquals("440305", picked.getStringExtra("no"));

        // the bank card's city (depth 1) stops a level earlier
        AreaSelectActivity city = Robolectric.buildActivity(AreaSelectActivity.class,
                new Intent().putExtra("depth", 1)).setup().get();
        // With `depth` 1 the picker finishes at the city, so two taps return the city code 440300
        // instead of the district's 440305.
        for (String name : new String[]{"广东省", "深圳市"}) {
            waitFor(() -> row(city, name) != null);
            row(city, name).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("440300", shadowOf(city).getResultIntent().getStringExtra("no"));

        // The add screen gets the picker's result intent, so on submit the address stores `areano`
        // 440305.
        shadowOf(add).receiveResult(areaIntent, Activity.RESULT_OK, picked);
        click(add, R.id.bt_add_delivery_submit);
        waitFor(add::isFinishing);
        JsonObject added = State.find(server.state.list("addresses"), "name", "王五");
        assertEquals("440305", added.get("areano").getAsString());
        assertEquals(1, added.get("isDefault").getAsInt());
        assertEquals(0, address(1).get("isDefault").getAsInt());

        // On `RESULT_OK` the book reloads its list, which now holds four addresses.
        shadowOf(book).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void editsAddressAndPicksOneForAnOrder() {
        click(list.getChildAt(2), R.id.tv_user_delivery_update);
        UserAddDeliveryActivity edit = Robolectric.buildActivity(UserAddDeliveryActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        EditText name = edit.findViewById(R.id.et_add_delivery_name);
        waitFor(() -> "李四".equals(name.getText().toString()));
        name.setText("李小四");
        click(edit, R.id.bt_add_delivery_submit);
        waitFor(edit::isFinishing);
        assertEquals("李小四", address(3).get("name").getAsString());
        // Only the name was edited, so the stored area code must survive the save unchanged.
        assertEquals("440305", address(3).get("areano").getAsString());

        // With `selectModel` set to "true", tapping a row returns its address id as `deliveryId`
        // instead of opening anything.
        UserDeliveryActivity pick = Robolectric.buildActivity(UserDeliveryActivity.class,
                new Intent().putExtra("selectModel", "true")).setup().get();
        RecyclerView rows = pick.findViewById(R.id.rv_user_delivery);
        waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).performClick();
        assertEquals("2", shadowOf(pick).getResultIntent().getStringExtra("deliveryId"));
    }

    /**
     * Collects the views whose text contains `name`, searching the whole window. Returns the first
     * match only if it is shown, else null, so a `waitFor` on it holds until that level of the
     * picker is displayed.
     */
    private static android.view.View row(AreaSelectActivity picker, String name) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() || !found.get(0).isShown() ? null : found.get(0);
    }
}
