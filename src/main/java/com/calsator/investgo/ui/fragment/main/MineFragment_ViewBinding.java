/*
 * Connects MineFragment's six annotated view fields and its onViewClicked method to the views
 * under a root view. The constructor first assigns the four display fields. It then gives each of
 * the nine clickable views a debouncing listener that forwards the click, storing each view so
 * unbind can later detach it. unbind clears the fields and listeners and may be called only once;
 * a second call throws.
 */
package com.calsator.investgo.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove the listener set on it.
   */
  private View personInfoView;

  private View accountAuthorizationView;

  private View noticeView;

  private View smartServiceView;

  private View changePasswordView;

  private View preferenceView;

  private View projectListView;

  private View aboutView;

  private View qualificationCheckView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // The qualification and authorization buttons are both fragment fields and click targets, so
    // each is looked up once, then cast, then wired.
    view = Utils.findRequiredView(source, R.id.btn_qualification_check, "field 'btnQualificationCheck' and method 'onViewClicked'");
    target.btnQualificationCheck = Utils.castView(view, R.id.btn_qualification_check, "field 'btnQualificationCheck'", FrameLayout.class);
    qualificationCheckView = view;
    // Every listener forwards to the same onViewClicked, which tells buttons apart by view id;
    // debouncing drops a repeat click arriving before the last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account_authorization, "field 'btnAccountAuthorization' and method 'onViewClicked'");
    target.btnAccountAuthorization = Utils.castView(view, R.id.btn_account_authorization, "field 'btnAccountAuthorization'", FrameLayout.class);
    accountAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining seven buttons have no field in the fragment, so they are only looked up and
    // wired.
    view = Utils.findRequiredView(source, R.id.btn_person_info, "method 'onViewClicked'");
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_smart_service, "method 'onViewClicked'");
    smartServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preference, "method 'onViewClicked'");
    preferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_project_list, "method 'onViewClicked'");
    projectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Notice is wired last; in the fragment its click opens the logout confirmation dialog.
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Copying target into a local before nulling the field lets the rest of the method reach the
    // fragment after the guard has marked the binding released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from reaching views of a layout that is being torn
    // down.
    target.tvVersion = null;
    target.imgLogo = null;
    target.tvCompany = null;
    target.tvContact = null;
    target.btnQualificationCheck = null;
    target.btnAccountAuthorization = null;

    // Removing each listener releases the fragment captured by that anonymous class.
    qualificationCheckView.setOnClickListener(null);
    qualificationCheckView = null;
    accountAuthorizationView.setOnClickListener(null);
    accountAuthorizationView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    smartServiceView.setOnClickListener(null);
    smartServiceView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    preferenceView.setOnClickListener(null);
    preferenceView = null;
    projectListView.setOnClickListener(null);
    projectListView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
