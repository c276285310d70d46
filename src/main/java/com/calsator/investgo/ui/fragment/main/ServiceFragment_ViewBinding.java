package com.calsator.investgo.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View viewBtnBack;

  private View viewClJcxx;

  private View viewPipelineProject;

  private View viewRecruitingOrganization;

  private View viewRecruitingFund;

  private View viewIndustrialResult;

  private View viewFundMap;

  private View viewProjectMap;

  private View viewProjectTag;

  private View viewFundTag;

  private View viewFundAssessment;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_back, "field 'btnLogin'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_jcxx, "method 'onViewClicked'");
    viewClJcxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pipeline_project, "method 'onViewClicked'");
    viewPipelineProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recruiting_organization, "method 'onViewClicked'");
    viewRecruitingOrganization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recruiting_fund, "method 'onViewClicked'");
    viewRecruitingFund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industrial_result, "method 'onViewClicked'");
    viewIndustrialResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_map, "method 'onViewClicked'");
    viewFundMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project_map, "method 'onViewClicked'");
    viewProjectMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project_tag, "method 'onViewClicked'");
    viewProjectTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_tag, "method 'onViewClicked'");
    viewFundTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_assessment, "method 'onViewClicked'");
    viewFundAssessment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewClJcxx.setOnClickListener(null);
    viewClJcxx = null;
    viewPipelineProject.setOnClickListener(null);
    viewPipelineProject = null;
    viewRecruitingOrganization.setOnClickListener(null);
    viewRecruitingOrganization = null;
    viewRecruitingFund.setOnClickListener(null);
    viewRecruitingFund = null;
    viewIndustrialResult.setOnClickListener(null);
    viewIndustrialResult = null;
    viewFundMap.setOnClickListener(null);
    viewFundMap = null;
    viewProjectMap.setOnClickListener(null);
    viewProjectMap = null;
    viewProjectTag.setOnClickListener(null);
    viewProjectTag = null;
    viewFundTag.setOnClickListener(null);
    viewFundTag = null;
    viewFundAssessment.setOnClickListener(null);
    viewFundAssessment = null;
  }
}
