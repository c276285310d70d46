/*
 * Shows a recording indicator made of a stepped level meter and two alternate frames, hidden until
 * setRecordState makes it visible. setDB maps a level into a degree from 1 to 8. Instead of
 * jumping, it moves the shared degree field one unit every 100 ms toward the target and repaints
 * the bars through setDegree at each step. Only one stepping sequence runs at a time, because a
 * new setDB call or setRecordState(1) first disposes the one running. The current degree is
 * whatever the last completed tick reached, and later calls measure their distance from it.
 */
package com.calsator.investgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.IoMainTransformer;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RecordTipView extends LinearLayout {

    /**
     * view1 to view8 are the meter bars. setDegree repaints only view2 to view8, so view1 keeps
     * its layout colour at every degree.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view8)
    View view8;
    /**
     * setRecordState alternates these two frames: in states 2 and 3 exactly one of them is
     * visible.
     */
    @BindView(R.id.flRecord)
    FrameLayout flRecord;
    @BindView(R.id.flBack)
    FrameLayout flBack;

    /**
     * Handle of the running step sequence. It stays null until the first setDB call that changes
     * the degree.
     */
    private Disposable disposable;

    /**
     * Degree currently drawn, from 1 to 8. It starts at 1, the same value setRecordState(1)
     * restores.
     */
    private int degree = 1;
    /**
     * Direction of the running sequence. Every tick reads it, and it is set before a new sequence
     * starts.
     */
    private boolean increasing = false;

    public RecordTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from construction, so the meter appears only after setRecordState(2) or
        // setRecordState(3).
        setVisibility(GONE);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        // With a root and attaching enabled, inflate returns that root, so the view passed to bind
        // is this layout itself and its inflated children are searched for the fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_record_db, this);
        ButterKnife.bind(view);
    }

    // 按等级点亮前 degree-1 个音量格，其余置灰
    private void setDegree(int degree){
        // For a degree d, view2 up to view(d) get white_ffffff and the remaining bars get
        // white_20a9ffff. For example, 4 lights view2 to view4 and dims view5 to view8. A value
        // outside 1 to 8 matches no case and leaves the bars unchanged.
        switch (degree) {
            case 1:
                view2.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                break;
            case 2:
                view2.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                break;
            case 3:
                view2.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                break;
            case 4:
                view2.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                break;
            case 5:
                view2.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                break;
            case 6:
                view2.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                break;
            case 7:
                view2.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_20a9ffff));
                break;
            case 8:
                view2.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view3.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view4.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view5.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view6.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view7.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                view8.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                break;
        }
    }

    /**
     * Returns early when the target equals the drawn degree, so repeated levels within one band
     * start no new sequence. The running sequence is disposed before increasing is overwritten,
     * because its ticks read that flag.
     */
    public void setDB(int percent){
        int degree = degreeForProgress(percent);
        if(this.degree == degree) return;
        if(disposable != null) disposable.dispose();
        if (this.degree < degree) increasing = true;
        else increasing = false;
        // intervalRange emits as many ticks as the distance between the current and target degree,
        // the first at once and then one every 100 ms, and each tick moves the degree by one. For
        // example, from degree 2, setDB(65) targets 6, and four ticks at 0, 100, 200 and 300 ms
        // draw 3, 4, 5 and 6.
        disposable = Flowable
                .intervalRange(0, Math.abs(this.degree - degree), 0, 100, TimeUnit.MILLISECONDS)
                .compose(IoMainTransformer.ioMainTransformer())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(increasing) {
                            RecordTipView.this.degree++;
                        } else {
                            RecordTipView.this.degree--;
                        }
                        setDegree(RecordTipView.this.degree);
                    }
                }).doOnComplete(() -> {
                    // Releases the handle once the last step has been drawn.
                    if(disposable != null) disposable.dispose();
                }).subscribe();
    }

    /**
     * State 1 stops any stepping, redraws the bars at degree 1 and hides the view. State 2 shows
     * the view with flRecord, and state 3 shows it with flBack. Any other value changes nothing.
     * States 2 and 3 leave the meter and any running sequence alone.
     */
    public void setRecordState(int type) {
        switch (type) {
            case 1:
                if(disposable != null) disposable.dispose();
                degree = 1;
                setDegree(1);
                setVisibility(GONE);
                break;
            case 2:
                setVisibility(VISIBLE);
                flRecord.setVisibility(VISIBLE);
                flBack.setVisibility(GONE);
                break;
            case 3:
                setVisibility(VISIBLE);
                flRecord.setVisibility(GONE);
                flBack.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The thresholds are exclusive: 80 gives 7 and 81 gives 8. Anything of 20 or less, negatives
     * included, gives 1, and anything above 80, even past 100, gives 8.
     */
    private int degreeForProgress(int progress) {
        if (progress > 80) return 8;
        else if (progress > 70) return 7;
        else if (progress > 60) return 6;
        else if (progress > 50) return 5;
        else if (progress > 40) return 4;
        else if (progress > 30) return 3;
        else if (progress > 20) return 2;
        else return 1;
    }

}
