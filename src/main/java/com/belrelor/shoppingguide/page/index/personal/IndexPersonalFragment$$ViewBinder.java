/*
 * Copies views from an inflated layout into the fields of an IndexPersonalFragment and clears them
 * again. ButterKnife finds this class by the fragment's class name plus the $$ViewBinder suffix,
 * so ButterKnife.bind(this, root) in the fragment's onCreateView runs bind, and
 * ButterKnife.unbind(this) in onDestroyView runs unbind. The fields are assigned directly, which
 * is why the fragment declares them without the private modifier and why this class must stay in
 * the same package. Each id, field name and view type here must match the fragment's @Bind
 * annotations and the layout, or binding fails at runtime.
 */
package com.belrelor.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * Generic over subclasses of IndexPersonalFragment, so one binder serves the fragment and any
 * subclass, since every assignment goes through the T reference.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view in source, which here is the root view from the fragment's onCreateView, then
   * casts it and stores it on target. No view is optional: findRequiredView throws when an id is
   * missing from that view, and the quoted text names the field in the error message, so a layout
   * change that drops any of these ids stops the fragment from creating its view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters between a find call and the
    // cast right after it.
    View view;
    view = finder.findRequiredView(source, R.id.on, "field 'linear_personal_title_base'");
    // castView checks the found view against the field's type; if the layout declares a different
    // widget for this id, binding fails with the same field description in the message.
    target.linear_personal_title_base = (LinearLayout) finder.castView(view, R.id.on, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.oo, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = (LinearLayout) finder.castView(view, R.id.oo, "field 'linear_personal_to_setting'");
    view = finder.findRequiredView(source, R.id.u7, "field 'scrollPersonal'");
    // The scroll container must be the custom NotifyingScrollView, not a plain ScrollView, because
    // the fragment registers its scroll-change listener on this field to update the title bar.
    target.scrollPersonal = (NotifyingScrollView) finder.castView(view, R.id.u7, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.fv, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = (ImageView) finder.castView(view, R.id.fv, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.z7, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = (TextView) finder.castView(view, R.id.z7, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.z9, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = (TextView) finder.castView(view, R.id.z9, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.oj, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = (LinearLayout) finder.castView(view, R.id.oj, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.z8, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = (TextView) finder.castView(view, R.id.z8, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.qo, "field 'linearToMyOrder'");
    target.linearToMyOrder = (LinearLayout) finder.castView(view, R.id.qo, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.qn, "field 'linearToMyCar'");
    target.linearToMyCar = (LinearLayout) finder.castView(view, R.id.qn, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.of, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = (LinearLayout) finder.castView(view, R.id.of, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.og, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.og, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.om, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.om, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.ok, "field 'linearPersonalService'");
    target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.ok, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.oh, "field 'linear_personal_help'");
    target.linear_personal_help = (LinearLayout) finder.castView(view, R.id.oh, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.ol, "field 'linearPersonalShare'");
    target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.ol, "field 'linearPersonalShare'");
    // The Old and Pro groups bind the same kinds of views for two separate update rows; the
    // fragment routes taps on linearPersonalUpdateOld and linearPersonalUpdatePro to different
    // presenter calls.
    view = finder.findRequiredView(source, R.id.op, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = (LinearLayout) finder.castView(view, R.id.op, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.r8, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = (LinearLayout) finder.castView(view, R.id.r8, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.zd, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = (TextView) finder.castView(view, R.id.zd, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.zb, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = (TextView) finder.castView(view, R.id.zb, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.z_, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = (TextView) finder.castView(view, R.id.z_, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.oq, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = (LinearLayout) finder.castView(view, R.id.oq, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.r9, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = (LinearLayout) finder.castView(view, R.id.r9, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.ze, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = (TextView) finder.castView(view, R.id.ze, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.zc, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = (TextView) finder.castView(view, R.id.zc, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.za, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = (TextView) finder.castView(view, R.id.za, "field 'tvPersonalVersionNameNotificationPro'");
    // The download-status layout and its text view are bound only on the Pro side; the Old group
    // has no counterpart.
    view = finder.findRequiredView(source, R.id.lv, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = (LinearLayout) finder.castView(view, R.id.lv, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.z5, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = (TextView) finder.castView(view, R.id.z5, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.oc, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.oc, "field 'linearPersonalAboutUs'");
  }

  /**
   * Sets every bound field back to null so the fragment holds no reference to a destroyed view
   * hierarchy. After this runs, the fragment's getters used by the presenter return null until
   * bind runs again for a new view, so presenter work that outlives the view sees null. The field
   * list must mirror bind; a field bound but not cleared here keeps its old view reachable.
   */
  @Override public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
