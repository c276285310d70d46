package com.calsator.investgo.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 行业列表
 * <p>
 * The outer class that IndustryRecyclerAdapter$BaseViewHolder is named after. Nothing in the app
 * creates or extends either one, so it declares no members of its own.
 */
public abstract class IndustryRecyclerAdapter extends RecyclerView.Adapter<IndustryRecyclerAdapter$BaseViewHolder> {
}
