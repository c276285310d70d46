/*
 * Base for bottom-sheet dialogs. A subclass passes its layout id to the constructor; onCreateView
 * inflates that layout and binds the subclass's annotated views, onStart pins the dialog window to
 * the bottom at full width, and onDestroyView releases the bindings.
 */
package com.calsator.investgo.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsator.investgo.R;

/**
 * A full-width sheet at the bottom of the screen showing the given layout, bound by ButterKnife.
 */
public abstract class BottomDialogFragment extends DialogFragment {

    private final int layoutId;
    private Unbinder unbinder;

    protected BottomDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the title bar is dropped and
        // BottomDialogTheme applies to it.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // Kept so onDestroyView can unbind the fields and listeners tied to this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and gravity go on the dialog's window, which exists by onStart; with no dialog or
        // no window nothing changes.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was created; unbinding clears the bound fields and click listeners of
        // the old view.
        if (unbinder != null) unbinder.unbind();
    }
}
