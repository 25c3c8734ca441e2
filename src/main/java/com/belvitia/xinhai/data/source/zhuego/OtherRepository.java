/*
 * Groups several unrelated requests: a cookie, a popup advert, an update check, a logistics
 * company lookup, parcel tracking and an image upload. Most of them send an encoded JSON body to
 * the shared endpoint and let MyCallback parse the reply into the bean class given. The update
 * check and the tracking call instead subclass MyCallback and read the raw response themselves,
 * each reporting to the callback through the inherited loadCallback. The update check parses an
 * XML file with DOM into an UpdateBean. The tracking call queries a public tracking service
 * directly and checks the status in the body. The upload posts a multipart form, and only for a
 * logged-in user.
 */
package com.belvitia.xinhai.data.source.zhuego;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.other.UpdateBean;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.LogisticsCompanyBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Call;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class OtherRepository {

    /**
     * The reply is parsed into a plain HashMap, so the caller reads the keys itself.
     */
    public static void getCookie(LoadCallback<HashMap> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "other");
        dataObj.addProperty("action", "get_cookie");

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, HashMap.class));
    }

    public static void getPopup(LoadCallback<AdvertisingBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "index");
        dataObj.addProperty("action", "get_popup");

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, AdvertisingBean.class));
    }


    /**
     * The XML file is fetched with a plain GET, and onResponse is overridden because the body is
     * XML rather than the JSON MyCallback expects.
     */
    public static void checkUpdate(LoadCallback<UpdateBean> callback) {
        HttpClient.getRequest("https://api.shop.example/appapi/update.xml", new MyCallback<Object>(callback, null) {
            @Override
            public void onResponse(Call call, Response response) {
                UpdateBean updateBean = parseUpdateInfo(response.body().byteStream());
                // parseUpdateInfo returns null only when parsing threw. The single bean is wrapped
                // in a list because onLoaded is given a list here.
                if (updateBean != null) {
                    List<UpdateBean> updateBeanList = new ArrayList<>();
                    updateBeanList.add(updateBean);
                    loadCallback.onLoaded(updateBeanList);
                } else {
                    loadCallback.onNotAvailable(DataBean.DataEmptyDataBean());
                }
            }
        });
    }

    /**
     * 解析新版信息
     */
    private static UpdateBean parseUpdateInfo(InputStream is) {
        // Returns null on any configuration, parse or I/O error, which checkUpdate reports as
        // empty data.
        Document document = null;
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            // 不解析外部实体
            docBuilder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            document = docBuilder.parse(is);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return null;
        } catch (SAXException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Element root = document.getDocumentElement();
        UpdateBean updateInfo = new UpdateBean();

        // Only direct children of the root are read, so nested elements and unknown tag names are
        // skipped. A repeated tag overwrites the earlier value.
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                // An empty tag has no first child and gives a null value.
                Node firstChild = element.getFirstChild();
                // Only the first child's value is taken, so text split into several nodes yields
                // just its first piece.
                String value = firstChild == null ? null : firstChild.getNodeValue();
                if ("version".equals(element.getNodeName())) {
                    updateInfo.setVersion(Integer.parseInt(value));
                } else if ("min-version".equals(element.getNodeName())) {
                    updateInfo.setMinVersion(Integer.parseInt(value));
                } else if ("name".equals(element.getNodeName())) {
                    updateInfo.setName(value);
                } else if ("url".equals(element.getNodeName())) {
                    updateInfo.setUrl(value);
                } else if ("md5".equals(element.getNodeName())) {
                    updateInfo.setMd5(value);
                } else if ("description".equals(element.getNodeName())) {
                    updateInfo.setDescription(value);
                }
            }
        }

        // Returned even when no known tag was found, in which case every field keeps its default.
        return updateInfo;
    }

    /**
     * 获取物流公司
     */
    public static void getLogisticsCompany(String logisticsName, LoadCallback<LogisticsCompanyBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "other");
        dataObj.addProperty("action", "logistics");
        // The company is looked up by the name passed in, and the reply is parsed into
        // LogisticsCompanyBean.
        dataObj.addProperty("logistics_name", logisticsName);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, LogisticsCompanyBean.class));
    }

    /**
     * 快递物流动态
     */
    public static void getLogistics(String companyName, String logisticsNo,
                                    final LoadCallback<ExpressDeliveryBean.Data> callback) {
        // temp is a fresh Math.random() value formatted by %f, for example 0.374120, so repeated
        // queries for the same parcel produce different URLs.
        String url = String.format("https://www.kuaidi100.com/query?type=%s&postid=%s&temp=%f",
                companyName, logisticsNo, Math.random());

        HttpClient.getRequest(url, new MyCallback<Object>(callback, null) {

            @Override
            public void onFailure(Call call, IOException e) {
                // Overridden so that a failed connection reaches the caller as
                // NetworkFailedDataBean.
                loadCallback.onNotAvailable(DataBean.NetworkFailedDataBean());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ExpressDeliveryBean expressDeliveryBean = GsonUtils.fromJson(response.body().string(), ExpressDeliveryBean.class);
                // The status checked here is the one in the parsed body, not the HTTP code. Any
                // value other than 200 passes that status and its message to onNotAvailable.
                if (expressDeliveryBean.getStatus() != 200) {
                    loadCallback.onNotAvailable(new DataBean<>(expressDeliveryBean.getStatus(), expressDeliveryBean.getMessage()));
                } else {
                    loadCallback.onLoaded(expressDeliveryBean.getData());
                }
            }
        });
    }

    public static void uploadImg(String path, LoadCallback<HashMap> callback) {
        HttpClient.MultipartBuilder builder = new HttpClient.MultipartBuilder();
        // Without a logged-in user, no request is made and the callback gets empty data at once.
        if (UserBean.checkLogin()) {
            String userId = String.valueOf(UserBean.getINSTANCE().getUserId());
            // The file part is named after the user id and always carries the file name file.jpg;
            // the same id is also sent as the userid field.
            builder.addFormDataPart(userId, new HttpClient.HttpFile(path, "file.jpg"));
            builder.addFormDataPart("userid", userId);
            builder.postRequest("https://api.shop.example/appapi/uploadimg.php", new MyCallback<>(callback, HashMap.class));
        } else {
            callback.onNotAvailable(DataBean.DataEmptyDataBean());
        }
    }
}
