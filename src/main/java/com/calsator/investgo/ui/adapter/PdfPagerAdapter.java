package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.calsator.investgo.R;
import com.calsator.investgo.util.image.ImageLoader;

/**
 * Shows one page of the PdfRenderer per pager item, rendered to a bitmap when the item is created.
 * This class never closes the renderer.
 */
public class PdfPagerAdapter extends PagerAdapter {

    private PdfRenderer pdfRenderer;
    private Context context;

    public PdfPagerAdapter(Context context, PdfRenderer pdfRenderer) {
        this.context = context;
        this.pdfRenderer = pdfRenderer;
    }

    @Override
    public int getCount() {
        return pdfRenderer.getPageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The items are the inflated views themselves, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_pdf, null);
        ImageView imageView = view.findViewById(R.id.iv_pdf);
        TextView tvPageNumber = view.findViewById(R.id.tv_page_number);
        // A position at or past the page count returns a blank view before openPage, which rejects
        // an invalid index.
        if (getCount() <= position)
            return view;
        // Labels are 1-based: position 0 of 12 pages shows " 1/12 ".
        tvPageNumber.setText(" " + (position + 1) + "/" + getCount() + " ");
        // Use `openPage` to open a specific page in PDF.
        PdfRenderer.Page page = pdfRenderer.openPage(position);
        // Important: the destination bitmap must be ARGB (not RGB).
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);

        // Here, we render the page onto the Bitmap.
        // To render a portion of the page, use the second and third parameter. Pass nulls to get
        // the default result.
        // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        ImageLoader.loadBitmap(imageView, bitmap);
        // A PdfRenderer allows only one open page at a time. The page must be closed here, or the
        // next instantiateItem cannot open its page.
        page.close();
        // Each view is added here and removed again in destroyItem(), and isViewFromObject relies on that.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
