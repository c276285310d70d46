/*
 * Connects QualificationCheckActivity's annotated fields and click handler to the views under
 * source. Each required view is looked up by id and cast to its field type. The four clickable
 * views (two upload images, save and back) get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those views are also kept in private fields so that unbind can detach their
 * listeners, and unbind clears the target's fields and may run only once.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class QualificationCheckActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private QualificationCheckActivity target;
    private View btnUpload1View;
    private View btnUpload2View;
    private View btnSaveView;
    private View btnBackView;

    /**
     * Each findRequired call throws if the id is missing from the layout or the view has another
     * type, naming the field in its message, so the layout must contain every id used here.
     */
    public QualificationCheckActivity_ViewBinding(QualificationCheckActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils
                .findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCode = Utils
                .findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvState = Utils
                .findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // The same view is both a field and a click source, so it is found once and then cast to
        // the field type.
        View view = Utils
                .findRequiredView(source, R.id.btn_upload1, "field 'btnUpload1' and method 'onViewClicked'");
        target.btnUpload1 = Utils
                .castView(view, R.id.btn_upload1, "field 'btnUpload1'", ImageView.class);
        btnUpload1View = view;
        // The debouncing listener drops quick repeat clicks, so a double tap on upload or save
        // does not start two pickers or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.btn_upload2, "field 'btnUpload2' and method 'onViewClicked'");
        target.btnUpload2 = Utils
                .castView(view, R.id.btn_upload2, "field 'btnUpload2'", ImageView.class);
        btnUpload2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils
                .castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDesc = Utils
                .findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.etContent = Utils
                .findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // btn_back has no field, only the click handler, so it is found but never cast.
        view = Utils
                .findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QualificationCheckActivity target = this.target;
        // A second call throws rather than passing silently, because target is nulled right after
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCode = null;
        target.tvState = null;
        target.btnUpload1 = null;
        target.btnUpload2 = null;
        target.btnSave = null;
        target.etDesc = null;
        target.etContent = null;
        // Listeners are removed so the views stop holding the anonymous classes that reference the
        // activity.
        btnUpload1View.setOnClickListener(null);
        btnUpload1View = null;
        btnUpload2View.setOnClickListener(null);
        btnUpload2View = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
