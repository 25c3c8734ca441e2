/*
 * Opens the comment view of order 9107 from its detail action and checks each product's row for
 * rating, text, photos and seller reply. It also checks the placeholders shown when a row has no
 * text or no reply.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.belvitia.xinhai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShowCommentActivityTest extends ShopTest {

    @Test
    public void eachProductShowsItsRatingTextPhotosAndReply() throws Exception {
        login();
        ZhuegoOrderDetailsActivity detail = Robolectric.buildActivity(ZhuegoOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "9107")).setup().get();
        waitFor(() -> "查看评论".equals(text(detail, R.id.tv_zhuego_order_detail_action)));
        settle();
        detail.findViewById(R.id.tv_zhuego_order_detail_action).performClick();
        ShowCommentActivity activity = follow(detail, ShowCommentActivity.class);

        // Rows are found by text and then their item view, so the checks do not depend on row
        // order.
        View first = row(waitText(activity, "饲料不错，猪爱吃"));
        assertEquals("卖家回复：感谢支持", text(first, R.id.replyText));
        assertTrue(((RadioButton) first.findViewById(R.id.evaluatePraise)).isChecked());
        assertEquals(1, ((android.view.ViewGroup) first.findViewById(R.id.evaluateImage)).getChildCount());
        View second = row(waitText(activity, "仔猪教槽料"));
        // Both placeholder texts come from the screen itself, shown when the review has no content
        // and when no reply exists.
        assertEquals("未填写评论内容", text(second, R.id.evaluateText));
        assertTrue(((RadioButton) second.findViewById(R.id.evaluateGeneral)).isChecked());
        assertEquals("卖家暂未回复", text(second, R.id.replyText));
        screenshot(activity, "shop2-show-comment");
    }
}
