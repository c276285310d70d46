/*
 * Connects FinancialFragment to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it on the fragment, and attaches click listeners
 * that forward to onViewClicked. unbind undoes this exactly once: it clears the fragment's fields
 * and removes the listeners from the seven clickable views. The fragment gets an instance through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.calsator.investgo.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.video.player.lib.view.VideoPlayerTrackView;

public class FinancialFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FinancialFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. btn_service,
   * btn_search and btn_bank have no field on the fragment, so these are the only references held
   * to them.
   */
  private View viewBtnLogin;

  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtnService;

  private View viewBtnSearch;

  private View viewBtnBank;

  /**
   * Every lookup is required: a missing id or a view of another class throws an exception whose
   * message names the field or method given in the description string.
   */
  public FinancialFragment_ViewBinding(final FinancialFragment target, View source) {
    this.target = target;

    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    // btn_login needs both a field and a click handler, so it is found once, cast for the field
    // and kept in viewBtnLogin for its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ImageView.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just handled,
    // then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.llBranch = Utils.findRequiredViewAsType(source, R.id.ll_branch, "field 'llBranch'", LinearLayout.class);
    target.llCase = Utils.findRequiredViewAsType(source, R.id.ll_case, "field 'llCase'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.internationalSettlementRecyclerView = Utils.findRequiredViewAsType(source, R.id.international_settlement_recyclerView, "field 'internationalSettlementRecyclerView'", RecyclerView.class);
    target.internationalFinancingRecyclerView = Utils.findRequiredViewAsType(source, R.id.international_financing_recyclerView, "field 'internationalFinancingRecyclerView'", RecyclerView.class);
    target.bankBranchRecyclerView = Utils.findRequiredViewAsType(source, R.id.bank_branch_recyclerView, "field 'bankBranchRecyclerView'", RecyclerView.class);
    target.bankSubRecyclerView = Utils.findRequiredViewAsType(source, R.id.bank_sub_recyclerView, "field 'bankSubRecyclerView'", RecyclerView.class);
    target.bankCaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.bank_case_recyclerView, "field 'bankCaseRecyclerView'", RecyclerView.class);
    // Each tab pairs a label TextView with a clickable LinearLayout; only the LinearLayouts get
    // listeners.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", LinearLayout.class);
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", LinearLayout.class);
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", LinearLayout.class);
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.videoTrack = Utils.findRequiredViewAsType(source, R.id.video_track, "field 'videoTrack'", VideoPlayerTrackView.class);
    target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_recyclerView, "field 'personRecyclerView'", RecyclerView.class);
    target.bankInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.bank_info_recyclerView, "field 'bankInfoRecyclerView'", RecyclerView.class);
    // These three ids have a click handler but no field, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank, "method 'onViewClicked'");
    viewBtnBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException on a second call. Clearing target and then every field means
    // the fragment no longer holds views from a layout that is being destroyed.
    FinancialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.btnLogin = null;
    target.scrollView = null;
    target.llProduct = null;
    target.llBranch = null;
    target.llCase = null;
    target.tvAddress = null;
    target.tvPostcode = null;
    target.tvDesc = null;
    target.internationalSettlementRecyclerView = null;
    target.internationalFinancingRecyclerView = null;
    target.bankBranchRecyclerView = null;
    target.bankSubRecyclerView = null;
    target.bankCaseRecyclerView = null;
    target.tv1 = null;
    target.btn1 = null;
    target.tv2 = null;
    target.btn2 = null;
    target.tv3 = null;
    target.btn3 = null;
    target.videoTrack = null;
    target.personRecyclerView = null;
    target.bankInfoRecyclerView = null;

    // Each anonymous listener holds the fragment, so removing it means these views no longer reach
    // the fragment.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnBank.setOnClickListener(null);
    viewBtnBank = null;
  }
}
