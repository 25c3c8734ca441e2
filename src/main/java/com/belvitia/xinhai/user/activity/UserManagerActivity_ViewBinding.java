/*
 * Connects the activity's layout to its package-private view fields and click methods, and undoes
 * that in unbind. The constructor looks up each view by id and assigns it to the matching field.
 * It then sets a DebouncingOnClickListener on seven rows so each calls one activity method, which
 * merges rapid repeated taps into one call. The row views are kept in fields only so that unbind
 * can remove their listeners. unbind works once: it clears the target and then nulls every field
 * it set.
 */
package com.belvitia.xinhai.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the unbind guard: it is null once bindings are cleared.
     */
    private UserManagerActivity target;

    private View llUserDeliveryView;
    private View llUserManagerPhoneView;
    private View lvUpdateUserAvatarView;
    private View llUserManagerGenderView;
    private View llUserManagerNicknameView;
    private View llUserManagerTruenameView;
    private View llUserManagerBirthView;

    public UserManagerActivity_ViewBinding(UserManagerActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
        this.target = target;

        // The quoted description is what appears in the error thrown when an id is missing or its
        // view is not of the requested type.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.sdv_user_manager_avatar, "field 'avatarView'", SimpleDraweeView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_name, "field 'nameView'", TextView.class);
        target.nickNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_nick_name, "field 'nickNameView'", TextView.class);
        target.nickNameNosetView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_nickname_noset, "field 'nickNameNosetView'", TextView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_phone, "field 'phoneView'", TextView.class);
        target.phoneNosetView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_phone_noset, "field 'phoneNosetView'", TextView.class);
        target.deliveryView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_delivery, "field 'deliveryView'", TextView.class);
        target.updateAvatar = Utils.findRequiredViewAsType(source, R.id.update_avatar, "field 'updateAvatar'", TextView.class);
        target.birthView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_birth, "field 'birthView'", TextView.class);
        target.birthNosetView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_birth_noset, "field 'birthNosetView'", TextView.class);
        target.genderView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_gender, "field 'genderView'", TextView.class);
        target.genderNosetView = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_gender_noset, "field 'genderNosetView'", TextView.class);

        View view;
        // One local variable is reused for every row, so each row's field must capture it before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_user_delivery, "method 'goUserDelivery'");
        llUserDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserDelivery();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_manager_phone, "method 'checkBind'");
        llUserManagerPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBind();
            }
        });

        view = Utils.findRequiredView(source, R.id.lv_update_user_avatar, "method 'updateUserAvatar'");
        lvUpdateUserAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateUserAvatar();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_manager_gender, "method 'setUpdateGender'");
        llUserManagerGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUpdateGender();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_manager_nickname, "method 'updateNickname'");
        llUserManagerNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateNickname();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_manager_truename, "method 'updateTruename'");
        llUserManagerTruenameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateTruename();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_manager_birth, "method 'updateAge'");
        llUserManagerBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // updateAge is the only handler passed the clicked view, matching its View
                // parameter.
                target.updateAge(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserManagerActivity target = this.target;
        // A second call to unbind throws rather than clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reaches these fields sees null.
        target.avatarView = null;
        target.nameView = null;
        target.nickNameView = null;
        target.nickNameNosetView = null;
        target.phoneView = null;
        target.phoneNosetView = null;
        target.deliveryView = null;
        target.updateAvatar = null;
        target.birthView = null;
        target.birthNosetView = null;
        target.genderView = null;
        target.genderNosetView = null;

        // Each listener is removed before its field is cleared, because the anonymous listeners
        // hold the activity.
        llUserDeliveryView.setOnClickListener(null);
        llUserDeliveryView = null;
        llUserManagerPhoneView.setOnClickListener(null);
        llUserManagerPhoneView = null;
        lvUpdateUserAvatarView.setOnClickListener(null);
        lvUpdateUserAvatarView = null;
        llUserManagerGenderView.setOnClickListener(null);
        llUserManagerGenderView = null;
        llUserManagerNicknameView.setOnClickListener(null);
        llUserManagerNicknameView = null;
        llUserManagerTruenameView.setOnClickListener(null);
        llUserManagerTruenameView = null;
        llUserManagerBirthView.setOnClickListener(null);
        llUserManagerBirthView = null;
    }
}
