/*
 * Backs the profile screen through ShippingAddressRepository and OtherRepository. start loads the
 * default address and user details. Gender, birth date and avatar updates each report success or
 * the failure bean. Changing the avatar is two steps: uploadImage returns a file URL through
 * submitAvatar, and updateAvatar saves a path to the profile.
 */
package com.belvitia.xinhai.user.activity.presenter;

import android.text.TextUtils;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.OtherRepository;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.user.activity.contract.UserManagerContract;

import java.util.HashMap;
import java.util.List;

public class UserManagerPresenter extends UserManagerContract.Presenter {
    private UserManagerContract.View mView;

    public UserManagerPresenter(UserManagerContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Two independent requests; their callbacks update separate parts of the view.
        getDefaultDelivery();
        getUserDetailInfo();
    }

    @Override
    public void getDefaultDelivery() {
        ShippingAddressRepository.getDefaultDelivery(new LoadCallback<DeliveryBean>() {
            @Override
            public void onLoaded(List<DeliveryBean> list) {

                // A null list, an empty list and a failed request all end in noDefaultDelivery, so
                // the view cannot tell them apart.
                if (list != null && list.size() > 0) {
                    mView.showDefaultDelivery(list);
                } else {
                    mView.noDefaultDelivery();
                }
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.noDefaultDelivery();
            }
        });
    }

    @Override
    public void getUserDetailInfo() {
        ShippingAddressRepository.getUserDetailInfo(new LoadCallback<UserBean>() {

            @Override
            public void onLoaded(List<UserBean> list) {
                // Logs the raw list, including the string "null" when the list is null.
                LogUtils.i(String.valueOf(list));
                // A null or empty list makes no view call at all, so the screen keeps its previous
                // user info.
                if (list != null && list.size() > 0) {
                    mView.showUserinfo(list);
                }
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void updateGender(int gender) {
        // The int gender is sent unchanged; this presenter does not check its range.
        ShippingAddressRepository.updateUserGender(gender, new LoadCallback() {

            @Override
            public void onLoaded(List list) {
                mView.updateGenderSuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void updateBirth(String birth) {
        // The birth string is sent as given, with no format check here.
        ShippingAddressRepository.updateUserBirth(birth, new LoadCallback() {

            @Override
            public void onLoaded(List list) {
                mView.updateBirthSuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });

    }

    @Override
    public void updateAvatar(String path) {
        // Expects the URL that uploadImage passed to submitAvatar, though any string is accepted.
        ShippingAddressRepository.updateUserAvatar(path, new LoadCallback() {

            @Override
            public void onLoaded(List list) {
                mView.updateAvatarSuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void uploadImage(String filePath) {
        OtherRepository.uploadImg(filePath, new LoadCallback<HashMap>() {
            @Override
            public void onLoaded(List<HashMap> list) {
                // An empty upload result returns silently, with no message shown to the view.
                if(ArrayUtils.isEmpty(list)){
                    return;
                }

                // The URL is read from the first map's "file_path" entry. A missing key gives
                // null, and a non-String value throws ClassCastException.
                String url = (String) list.get(0).get("file_path");
                // A null or empty URL also ends silently, so submitAvatar is only called with a
                // non-empty URL.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                mView.submitAvatar(url);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }

        });
    }

}
