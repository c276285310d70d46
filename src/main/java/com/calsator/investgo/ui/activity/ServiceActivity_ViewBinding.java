/*
 * Binds ServiceActivity's views for ButterKnife. The constructor looks up each required view in
 * the source view, puts the typed ones into the activity's fields, and attaches debouncing click
 * listeners that all forward to ServiceActivity.onViewClicked. It keeps its own reference to each
 * clickable view so that unbind can detach those listeners later, and it holds the target activity
 * until unbind clears it. ServiceActivity gets an instance from ButterKnife.bind(this) and calls
 * unbind once, in onDestroy; a second call throws.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private ServiceActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. The activity has no
   * field for the back button or the gov_ views, so for those these are the only references.
   */
  private View viewBtnDetail1;

  private View viewBtnDetail2;

  private View viewBtnDetail3;

  private View viewBtnDetail4;

  private View viewBtnBack;

  private View viewGov0101;

  private View viewGov0102;

  private View viewGov0103;

  private View viewGov0104;

  private View viewGov0105;

  private View viewGov0106;

  private View viewGov0107;

  private View viewGov0301;

  private View viewGov0302;

  private View viewGov0201;

  private View viewGov0202;

  private View viewGov0203;

  private View viewGov0204;

  private View viewGov0401;

  /**
   * Runs once per bind. Each lookup uses a Required variant, so a layout that lacks one of these
   * ids, or has a view of a different class under it, makes construction throw instead of leaving
   * a field null. The string argument is used only in that error message.
   */
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // btnDetail1 is both a field and a click source. It is found once as a plain View, cast to
    // TextView for the field, and kept untyped for the listener.
    View detail1View = Utils.findRequiredView(source, R.id.btnDetail1, "field 'btnDetail1' and method 'onViewClicked'");
    target.btnDetail1 = Utils.castView(detail1View, R.id.btnDetail1, "field 'btnDetail1'", TextView.class);
    // Saved so unbind can reach it; without this, the listener set next would stay attached after
    // the bindings are cleared.
    viewBtnDetail1 = detail1View;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, and
    // this applies across every listener of that kind. It then calls doClick, which passes the
    // clicked view on so onViewClicked can branch on its id.
    detail1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llService1a = Utils.findRequiredViewAsType(source, R.id.llService1a, "field 'llService1a'", LinearLayout.class);
    // Follows the btnDetail1 pattern for the second section's detail button.
    View detail2View = Utils.findRequiredView(source, R.id.btnDetail2, "field 'btnDetail2' and method 'onViewClicked'");
    target.btnDetail2 = Utils.castView(detail2View, R.id.btnDetail2, "field 'btnDetail2'", TextView.class);
    viewBtnDetail2 = detail2View;
    detail2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llService2a = Utils.findRequiredViewAsType(source, R.id.llService2a, "field 'llService2a'", LinearLayout.class);
    // Same pattern for the third section's detail button.
    View detail3View = Utils.findRequiredView(source, R.id.btnDetail3, "field 'btnDetail3' and method 'onViewClicked'");
    target.btnDetail3 = Utils.castView(detail3View, R.id.btnDetail3, "field 'btnDetail3'", TextView.class);
    viewBtnDetail3 = detail3View;
    detail3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llService3a = Utils.findRequiredViewAsType(source, R.id.llService3a, "field 'llService3a'", LinearLayout.class);
    // Same pattern for the fourth section's detail button.
    View detail4View = Utils.findRequiredView(source, R.id.btnDetail4, "field 'btnDetail4' and method 'onViewClicked'");
    target.btnDetail4 = Utils.castView(detail4View, R.id.btnDetail4, "field 'btnDetail4'", TextView.class);
    viewBtnDetail4 = detail4View;
    detail4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llService4a = Utils.findRequiredViewAsType(source, R.id.llService4a, "field 'llService4a'", LinearLayout.class);
    // The "b" containers and the content texts are only changed by the activity, never clicked, so
    // they get fields but no listener.
    target.llService1b = Utils.findRequiredViewAsType(source, R.id.llService1b, "field 'llService1b'", LinearLayout.class);
    target.llService2b = Utils.findRequiredViewAsType(source, R.id.llService2b, "field 'llService2b'", LinearLayout.class);
    target.llService3b = Utils.findRequiredViewAsType(source, R.id.llService3b, "field 'llService3b'", LinearLayout.class);
    target.llService4b = Utils.findRequiredViewAsType(source, R.id.llService4b, "field 'llService4b'", LinearLayout.class);
    target.tvService1Content = Utils.findRequiredViewAsType(source, R.id.tvService1Content, "field 'tvService1Content'", TextView.class);
    target.tvService2Content = Utils.findRequiredViewAsType(source, R.id.tvService2Content, "field 'tvService2Content'", TextView.class);
    target.tvService3Content = Utils.findRequiredViewAsType(source, R.id.tvService3Content, "field 'tvService3Content'", TextView.class);
    target.tvService4Content = Utils.findRequiredViewAsType(source, R.id.tvService4Content, "field 'tvService4Content'", TextView.class);
    (viewBtnBack = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      // The back button is bound only for its click: its View is kept here and no activity field
      // is set.
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0101 = Utils.findRequiredView(source, R.id.gov_0101, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      // From here on, each gov_ id repeats this pattern: look the view up, store it in its own
      // field, and forward its click to onViewClicked.
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0102 = Utils.findRequiredView(source, R.id.gov_0102, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0103 = Utils.findRequiredView(source, R.id.gov_0103, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0104 = Utils.findRequiredView(source, R.id.gov_0104, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0105 = Utils.findRequiredView(source, R.id.gov_0105, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0106 = Utils.findRequiredView(source, R.id.gov_0106, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0107 = Utils.findRequiredView(source, R.id.gov_0107, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0301 = Utils.findRequiredView(source, R.id.gov_0301, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      // The 03xx ids are bound before the 02xx ids, following the order of the @OnClick list. Each
      // listener is separate, so this order does not change what a click does.
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0302 = Utils.findRequiredView(source, R.id.gov_0302, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0201 = Utils.findRequiredView(source, R.id.gov_0201, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0202 = Utils.findRequiredView(source, R.id.gov_0202, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0203 = Utils.findRequiredView(source, R.id.gov_0203, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0204 = Utils.findRequiredView(source, R.id.gov_0204, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    (viewGov0401 = Utils.findRequiredView(source, R.id.gov_0401, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This is the last listener attached; unbind detaches all of them in the same sequence.
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears everything the constructor set, and may be called only once.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a second call finds null and throws
    // IllegalStateException.
    ServiceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // After this point the activity's view fields are null, and code in ServiceActivity that
    // touches them after onDestroy gets a NullPointerException.
    target.tvTitle = null;
    target.btnDetail1 = null;
    target.llService1a = null;
    target.btnDetail2 = null;
    target.llService2a = null;
    target.btnDetail3 = null;
    target.llService3a = null;
    target.btnDetail4 = null;
    target.llService4a = null;
    target.llService1b = null;
    target.llService2b = null;
    target.llService3b = null;
    target.llService4b = null;
    target.tvService1Content = null;
    target.tvService2Content = null;
    target.tvService3Content = null;
    target.tvService4Content = null;
    // Each saved view has its listener removed before its reference is dropped, so none of these
    // views calls back into the activity afterwards. They are non-null here because the
    // constructor either set all of them or threw.
    viewBtnDetail1.setOnClickListener(null);
    viewBtnDetail1 = null;
    viewBtnDetail2.setOnClickListener(null);
    viewBtnDetail2 = null;
    viewBtnDetail3.setOnClickListener(null);
    viewBtnDetail3 = null;
    viewBtnDetail4.setOnClickListener(null);
    viewBtnDetail4 = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewGov0101.setOnClickListener(null);
    viewGov0101 = null;
    viewGov0102.setOnClickListener(null);
    viewGov0102 = null;
    viewGov0103.setOnClickListener(null);
    viewGov0103 = null;
    viewGov0104.setOnClickListener(null);
    viewGov0104 = null;
    viewGov0105.setOnClickListener(null);
    viewGov0105 = null;
    viewGov0106.setOnClickListener(null);
    viewGov0106 = null;
    viewGov0107.setOnClickListener(null);
    viewGov0107 = null;
    viewGov0301.setOnClickListener(null);
    viewGov0301 = null;
    viewGov0302.setOnClickListener(null);
    viewGov0302 = null;
    viewGov0201.setOnClickListener(null);
    viewGov0201 = null;
    viewGov0202.setOnClickListener(null);
    viewGov0202 = null;
    viewGov0203.setOnClickListener(null);
    viewGov0203 = null;
    viewGov0204.setOnClickListener(null);
    viewGov0204 = null;
    viewGov0401.setOnClickListener(null);
    viewGov0401 = null;
  }
}
