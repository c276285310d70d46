/*
 * Builds the pages of a ConvenientBanner carousel. The creator keeps a margin index, and each
 * holder it makes inflates a picture-and-title page whose title right margin grows with that
 * index. On each update the holder fills the image and title from a BannerModel.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.calsator.investgo.R;
import com.calsator.investgo.bean.BannerModel;
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.image.ImageLoader;

public class BannerViewHolderCreator implements CBViewHolderCreator<BannerViewHolderCreator.BannerViewHolder> {
    /**
     * Set once by the constructor and read by every holder's createView, so all pages from one
     * creator share the same title margin.
     */
    int marginIndex;

    @Override
    public BannerViewHolder createHolder() {
        return new BannerViewHolder();
    }

    public BannerViewHolderCreator(int marginIndex) {
        this.marginIndex = marginIndex;
    }

    /**
     * This is a non-static inner class so that createView can read the enclosing creator's
     * marginIndex.
     */
    public class BannerViewHolder implements Holder<BannerModel> {
        ImageView imageView;
        TextView titleView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_item_banner_picture, null, false);
            imageView = view.findViewById(R.id.iv_icon);
            titleView = view.findViewById(R.id.tv_title_servers);
            // The layout is inflated with no parent, so these params come from the title's parent
            // inside the layout file; the cast needs that parent to be a FrameLayout.
            FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
            // Margin is dp2px(7f) plus dp2px(10f) per index step: index 0 gives only dp2px(7f),
            // and index 2 gives dp2px(7f) + 2 * dp2px(10f).
            mLayoutParams.rightMargin = DisplayUtils.dp2px(7f)+DisplayUtils.dp2px(10f)*marginIndex;
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerModel data) {
            // The title is set only inside this branch, so a page whose image is null keeps the
            // title it showed before.
            if (data.getImage() != null) {
                ImageLoader.loadRoundedUrl(imageView, data.getImage(), 5);

                titleView.setText(data.getArticleTitle());
            }
        }
    }

}
