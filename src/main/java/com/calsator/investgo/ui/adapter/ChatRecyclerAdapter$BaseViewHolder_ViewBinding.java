/*
 * Wires a ChatRecyclerAdapter.BaseViewHolder to its row by looking up the parent, name text, audio
 * image and nested list by id. It registers no click handler because the holder sets its own
 * listener on itemParent during bind. unbind only nulls the four fields, and a second call throws.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class ChatRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private ChatRecyclerAdapter.BaseViewHolder target;

    @UiThread
    public ChatRecyclerAdapter$BaseViewHolder_ViewBinding(ChatRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // itemParent is fetched as a plain View with no type check, while the other three lookups
        // throw unless the view matches the class. Both chat layouts must supply all four ids,
        // since this one binding serves either layout.
        target.itemParent = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent'");
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemImgAudio = Utils.findRequiredViewAsType(source, R.id.item_img_audio, "field 'itemImgAudio'", ImageView.class);
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRecyclerAdapter.BaseViewHolder target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.itemTvName = null;
        target.itemImgAudio = null;
        target.itemRecyclerView = null;
    }
}
