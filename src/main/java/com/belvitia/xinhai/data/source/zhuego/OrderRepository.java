/*
 * Builds and sends the order requests: cancel, apply, confirm receipt, confirm, create from cart,
 * buy now, comment, and fetch comments. Each static method fills a Gson JsonObject with op
 * "order", an action name and its own fields. It wraps the object with
 * SecurityUtils.toSecurityJson and posts the string through HttpClient.jsonRequest to one shared
 * endpoint. The reply reaches the caller's LoadCallback through a MyCallback that is given either
 * a bean class to parse into or null. Calls keep no state between them; only getOrderByShopCar
 * writes into an object the caller owns.
 */
package com.belvitia.xinhai.data.source.zhuego;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderCommentBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderConfirmBean;
import com.belvitia.xinhai.zhuego.entity.CommentEntity;

import java.util.HashMap;
import java.util.List;

public class OrderRepository {


    /**
     * 取消订单
     */
    public static void cancelOrder(String orderId, LoadCallback callback) {
        // Sends only the order id; MyCallback gets no result class because the caller needs no
        // typed data back.
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "order");
        dataObj.addProperty("action", "cancel_order");
        dataObj.addProperty("orderid", orderId);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<Object>(callback, null));
    }

    /**
     * 申请订单商品处理
     */
    public static void applyOrder(String orderId, int pid, LoadCallback callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "order");
        dataObj.addProperty("action", "apply_order");

        // The caller picks the product inside the order by pid, which is sent as a JSON number.
        dataObj.addProperty("orderid", orderId);
        dataObj.addProperty("pid", pid);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<Object>(callback, null));
    }

    /**
     * 确认收货
     */
    public static void receivingOrder(String orderId, LoadCallback callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "order");
        dataObj.addProperty("action", "receiving_order");
        dataObj.addProperty("orderid", orderId);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<Object>(callback, null));
    }

    /**
     * 确认订单
     *
     * @param productIds 商品ID
     * @param areaNo     收货地址
     */
    public static void confirmOrder(List<Integer> productIds, String areaNo, LoadCallback<OrderConfirmBean> callback) {
        JsonObject dataObj = new JsonObject();
        JsonArray ids = new JsonArray();
        // The list order is kept in the pid array, so productIds [3, 8] becomes "pid":[3,8];
        // productIds itself must not be null.
        for (Integer id : productIds) {
            ids.add(id);
        }
        dataObj.add("pid", ids);
        // The area key is left out entirely when areaNo is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(areaNo))
            dataObj.addProperty("areano", areaNo);
        dataObj.addProperty("op", "order");
        dataObj.addProperty("action", "confirm_order");

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, OrderConfirmBean.class));
    }

    /**
     * 从购物车建立订单
     */
    public static void getOrderByShopCar(JsonObject shopCar, LoadCallback<HashMap> callback) {
        // The caller's JsonObject is not copied, so op and action are written into shopCar itself
        // and remain there after the call.
        JsonObject dataObj = shopCar;
        dataObj.addProperty("op", "order");
        dataObj.addProperty("action", "add_order");

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, HashMap.class));
    }

    /**
     * 立即购买
     */
    public static void seckillOrder(int productId, int num, String areaNo, LoadCallback<OrderConfirmBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "order");
        dataObj.addProperty("action", "confirm_order");
        // Uses the same confirm_order action as confirmOrder, but marks it with ac "buy" and sends
        // a single pid with a quantity instead of a pid array. Unlike confirmOrder, areano is
        // always added here, even when it is empty or null.
        dataObj.addProperty("ac", "buy");
        dataObj.addProperty("pid", productId);
        dataObj.addProperty("num", num);
        dataObj.addProperty("areano", areaNo);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, OrderConfirmBean.class));
    }

    /**
     * 评论订单
     */
    public static void commentOrder(String orderId, List<OrderBean.Product> products,
                                    List<CommentEntity> commentEntities, LoadCallback callback) {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("orderid", orderId);
        JsonObject praiseObject = new JsonObject();
        JsonObject commentTextObject = new JsonObject();
        JsonObject uploadImgObject = new JsonObject();
        // Products and comment entities are paired by index, so commentEntities needs at least
        // products.size() entries; any extra entities are ignored.
        for (int i = 0; i < products.size(); i++) {
            OrderBean.Product product = products.get(i);
            CommentEntity entity = commentEntities.get(i);
            String pid = product.getPid();
            // Turns the chosen evaluation view id into a score: praise 1, general 0, dislike -1. A
            // value of 0, meaning nothing was chosen, also counts as praise. Any other value
            // leaves the pid out of praise, while its text and images are still sent.
            if (entity.getEvaluate() == R.id.evaluate_praise)
                praiseObject.addProperty(pid, 1);
            else if (entity.getEvaluate() == R.id.evaluate_general)
                praiseObject.addProperty(pid, 0);
            else if (entity.getEvaluate() == R.id.evaluate_dislike)
                praiseObject.addProperty(pid, -1);
            else if (entity.getEvaluate() == 0)
                praiseObject.addProperty(pid, 1);

            // All three objects are keyed by pid, so two products that share a pid keep only the
            // later one's values.
            commentTextObject.addProperty(pid, entity.getEvaluateText());

            // getThumb must not be null; an empty list is sent as an empty array.
            JsonArray thumb = new JsonArray();
            for (String path : entity.getThumb())
                thumb.add(path);
            uploadImgObject.add(pid, thumb);
        }
        dataObject.addProperty("op", "order");
        dataObject.addProperty("action", "comment_order");
        dataObject.add("praise", praiseObject);
        dataObject.add("comment_text", commentTextObject);
        // For example, pid "21" rated dislike with text "late" and one image path p gives praise
        // {"21":-1}, comment_text {"21":"late"} and upload_img {"21":[p]}.
        dataObject.add("upload_img", uploadImgObject);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObject).toString(),
                new MyCallback(callback, null));
    }

    /**
     * 获取评论内容
     */
    public static void getOrderComment(String orderId, LoadCallback<OrderCommentBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "order");
        dataObj.addProperty("action", "reviews");
        // Returns the saved review for one order, parsed into OrderCommentBean.
        dataObj.addProperty("orderid", orderId);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, OrderCommentBean.class));
    }
}
