/*
 * Shows the countries of one continent grouped by letter, with a side letter index (BrandListView)
 * kept in step with a RecyclerView of groups. newInstance puts the continent in the arguments.
 * onCreateView binds the views, reads the continent back and sets up the listeners and adapter. It
 * then fills letterList with only those letter groups that contain countries and hands their
 * letters to the index. Scrolling the list moves the highlighted letter and header, and touching a
 * letter jumps the list to that group; manualScroll, targetPosition and currentPosition keep these
 * two paths from overriding each other.
 */
package com.calsator.investgo.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ContinentModel;
import com.calsator.investgo.bean.CountryLetterModel;
import com.calsator.investgo.ui.activity.CountryActivity;
import com.calsator.investgo.ui.adapter.CountryFirstRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.BrandListView;
import com.calsator.investgo.ui.view.SnapToStartScroller;

import java.util.ArrayList;
import java.util.List;

public class CountryTabFragment extends LazyFragment implements BrandListView.OnLetterTouchListener {


    @BindView(R.id.brand_list_view)
    BrandListView brandListView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    private CountryFirstRecyclerAdapter adapter;
    private List<CountryLetterModel> letterList = new ArrayList<>();
    private ContinentModel continent;
    private Unbinder unbinder;
    private SnapToStartScroller smoothScroller;
    /**
     * When true, scrolling updates the header and index. When false, a jump started from the index
     * is in control and they are left as set.
     */
    private boolean manualScroll = true;
    /**
     * The group index of a pending jump, or -1 when no jump is pending.
     */
    private int targetPosition = -1;
    /**
     * The last first-visible group seen by updateCurrentLetter, compared against targetPosition
     * when a jump settles.
     */
    private int currentPosition = 0;
    private LinearLayoutManager layoutManager;

    /**
     * 取消recyclerview快速滑动
     */
    public static void cancelFling(RecyclerView recyclerView) {
        // The event uses the current uptime for both its down and event times because MotionEvent
        // timing is on that clock; its coordinates do not matter for a cancel.
        MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                0,
                0,
                0);
        recyclerView.dispatchTouchEvent(motionEvent);
    }

    private void updateLetterList() {
        // Without a continent argument, the list and the index both stay empty.
        if (continent == null) {
            return;
        }
        // letterList is the same list the adapter holds, so it is refilled in place.
        letterList.clear();
        letterList.addAll(continent.getList());
        List<Integer> position = new ArrayList<>();
        List<CountryLetterModel> temp = new ArrayList<>();
        temp.addAll(letterList);

        // Example: groups A (3 countries), B (0), C (2) give positions [0, 2], so letterList
        // becomes [A, C] and the letters become ["A", "C"]. Index entry i and list row i then
        // refer to the same group.
        for (int i = 0; i < letterList.size(); i++) {
            if (letterList.get(i).getList().size() != 0) {
                position.add(i);
            }
        }
        letterList.clear();
        String[] letters = new String[position.size()];

        for (int i = 0; i < position.size(); i++) {
            letterList.add(temp.get(position.get(i)));
            letters[i] = temp.get(position.get(i)).getLetter();
        }

        brandListView.setLetter(letters);

        adapter.notifyDataSetChanged();
    }

    private void readContinentArgument() {
        Bundle args = getArguments();
        if (args != null) {
            continent = (ContinentModel) args.getSerializable("continent");
        }
    }

    private void initViews() {
        brandListView.setOnTouchingLetterChangedListener(this);
        smoothScroller = new SnapToStartScroller(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CountryFirstRecyclerAdapter(getContext(), letterList);
        // The country is found by its group and row within letterList, and its code is passed on
        // as a string.
        adapter.setOnItemClickListener((letterPosition, countryPosition) -> CountryActivity.start(getContext(), "" + letterList.get(letterPosition).getList().get(countryPosition).getCode()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag cancels any pending jump and gives the header and index back to the
                // scroll listener.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    targetPosition = -1;
                    manualScroll = true;
                }
                // When the list comes to rest with a jump pending, the target letter is
                // highlighted. If the first visible group still differs from the target, the jump
                // is issued again; otherwise it is cleared.
                if (targetPosition != -1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    manualScroll = false;
                    brandListView.setChoose(targetPosition);
                    if (targetPosition != currentPosition) {
                        scrollToPosition(targetPosition);
                    } else {
                        targetPosition = -1;
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateCurrentLetter();
            }
        });
    }


    private void scrollToPosition(int position) {
        targetPosition = position;
        // An offset of 0 puts the group's first row at the top edge, without animation.
        layoutManager.scrollToPositionWithOffset(position,0);
    }

    public static CountryTabFragment newInstance(ContinentModel continent) {
        CountryTabFragment fragment = new CountryTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("continent", continent);
        fragment.setArguments(args);
        return fragment;
    }


    private void updateCurrentLetter() {
        // This returns NO_POSITION while the list is empty. currentPosition is updated even during
        // a jump so that the settle check in the scroll listener can compare against it.
        int pos = layoutManager.findFirstVisibleItemPosition();
        if (pos != RecyclerView.NO_POSITION && currentPosition != pos) {
            currentPosition = pos;
            if (manualScroll) {
                tvName.setText(letterList.get(pos).getLetter());
                brandListView.setChoose(pos);
            }
        }
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onTouchingLetterChanged(int position, String letter, boolean isTouch) {
        tvName.setText(letter);
        cancelFling(recyclerView);
        // While isTouch is true, scrolling does not overwrite the letter chosen on the index.
        manualScroll = !isTouch;
        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // Example: with 10 letters, rows 6 to 9 fully visible (a span of 3) and the list at its
        // bottom, touching letter 8 gives |10 - 8| = 2, which is not more than 3. That group is
        // already on screen and cannot move to the top, so it is only highlighted; touching letter
        // 2 gives 8 and scrolls.
        if (recyclerView.canScrollVertically(1) || Math.abs(brandListView.getLetters().length - position) > Math.abs(lastCompletelyVisiblePosition - firstVisiblePosition)) {
            scrollToPosition(position);
        } else {
            brandListView.setChoose(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_country_tab, container, false);
        unbinder = ButterKnife.bind(this, root);
        readContinentArgument();
        initViews();
        // This runs after initViews because it uses the adapter and brandListView that initViews
        // prepares.
        updateLetterList();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers the case where onCreateView never ran and bind was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
