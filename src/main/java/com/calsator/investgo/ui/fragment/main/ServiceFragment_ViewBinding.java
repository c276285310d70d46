/*
 * Binds a ServiceFragment to its inflated layout. The constructor looks up eleven required
 * buttons, stores btnLogin on the fragment as an ImageView, and sends every button's clicks to the
 * fragment's single onViewClicked method. Each button's View is also kept in a private field here
 * so that unbind can detach its listener. unbind may run only once; a second call throws.
 */
package com.calsator.investgo.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks the binding as already cleared.
   */
  private ServiceFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment itself holds no reference to
   * this view.
   */
  private View viewBtnLogin;

  private View viewBtnSearchPerson;

  private View viewBtnService;

  private View viewBtnCalendar;

  private View viewBtnFilter;

  private View viewBtnCourseList;

  private View viewBtnAbroadService;

  private View viewBtnServeForeign;

  private View viewBtnLicense;

  private View viewBtnContract;

  private View viewBtnBusinessFiling;

  /**
   * Every lookup runs when the binding is built, so a layout missing any of these ids fails here
   * rather than on a later click. findRequiredView throws an IllegalStateException whose message
   * includes the description string, e.g. "field 'btnLogin' and method 'onViewClicked'".
   */
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // The same view is used twice: it is cast and stored as the fragment's btnLogin field, and
    // below it also gets the click listener. castView throws if the view is not an ImageView.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ImageView.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so a fast double tap calls onViewClicked once. The clicked view is passed on
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button and the ones after it have no field on the fragment; only their click listener
    // is wired.
    view = Utils.findRequiredView(source, R.id.btn_search_person, "method 'onViewClicked'");
    viewBtnSearchPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calendar, "method 'onViewClicked'");
    viewBtnCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onViewClicked'");
    viewBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_course_list, "method 'onViewClicked'");
    viewBtnCourseList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_abroad_service, "method 'onViewClicked'");
    viewBtnAbroadService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_serve_foreign, "method 'onViewClicked'");
    viewBtnServeForeign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_license, "method 'onViewClicked'");
    viewBtnLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contract, "method 'onViewClicked'");
    viewBtnContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_business_filing, "method 'onViewClicked'");
    viewBtnBusinessFiling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target to a local before nulling this.target, so the fragment's btnLogin field can
   * still be reset afterwards.
   */
  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // Stops a second unbind, whose view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // btnLogin is the only view stored on the fragment, so it is the only fragment field reset
    // here.
    target.btnLogin = null;

    // Removing each listener keeps a late click on the old view from reaching the unbound
    // fragment, and nulling the field drops this binding's reference to the view.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnSearchPerson.setOnClickListener(null);
    viewBtnSearchPerson = null;
    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
    viewBtnCalendar.setOnClickListener(null);
    viewBtnCalendar = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
    viewBtnCourseList.setOnClickListener(null);
    viewBtnCourseList = null;
    viewBtnAbroadService.setOnClickListener(null);
    viewBtnAbroadService = null;
    viewBtnServeForeign.setOnClickListener(null);
    viewBtnServeForeign = null;
    viewBtnLicense.setOnClickListener(null);
    viewBtnLicense = null;
    viewBtnContract.setOnClickListener(null);
    viewBtnContract = null;
    viewBtnBusinessFiling.setOnClickListener(null);
    viewBtnBusinessFiling = null;
  }
}
