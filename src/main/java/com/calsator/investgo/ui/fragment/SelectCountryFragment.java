/*
 * Shows one continent's countries in letter groups next to a letter index. Touching the index
 * jumps the list to a group, and scrolling the list moves the index highlight. Taps on a country
 * go to the host SelectCountryActivity, and the row's select flag only flips when the activity
 * accepts the change. followScroll decides whether scrolling updates the header and the highlight.
 * targetIndex holds a jump that is still pending, and a user drag clears it.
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
import com.calsator.investgo.bean.CountryModel;
import com.calsator.investgo.ui.activity.SelectCountryActivity;
import com.calsator.investgo.ui.adapter.SelectCountryFirstRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;
import com.calsator.investgo.ui.view.BrandListView;
import com.calsator.investgo.ui.view.SnapToStartScroller;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryFragment extends LazyFragment implements BrandListView.OnLetterTouchListener {

    @BindView(R.id.brandListView)
    BrandListView brandListView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvName)
    TextView tvName;

    private Unbinder unbinder;
    private ContinentModel continent;
    private List<CountryLetterModel> letterList = new ArrayList<>();
    private SelectCountryFirstRecyclerAdapter adapter;

    /**
     * This is true while list scrolling drives the letter header and the index highlight. It is
     * false while the index is being touched and after a pending jump settles.
     */
    private boolean followScroll = true;
    private int targetIndex = -1;//待滚动到的字母索引，-1 表示没有
    /**
     * Holds the last first-visible position seen by updateCurrentLetter. The code uses adapter
     * positions directly as letterList indices.
     */
    private int currentIndex = 0;
    private SnapToStartScroller smoothScroller;
    private LinearLayoutManager layoutManager;

    private void initViews() {
        brandListView.setOnTouchingLetterChangedListener(this);

        smoothScroller = new SnapToStartScroller(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectCountryFirstRecyclerAdapter(getContext(), letterList);
        // The listener gets the group index and the index of the country inside that group.
        adapter.setOnItemClickListener((firstPosition, secondPosition) -> {
            if (toggleCountry(letterList.get(firstPosition).getList().get(secondPosition).getName())) {
                letterList.get(firstPosition).getList().get(secondPosition).toggleSelect();
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When the user starts dragging, any pending jump is dropped and the header goes
                // back to following the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    targetIndex = -1;
                    followScroll = true;
                }
                // When scrolling stops with a jump pending, the target is highlighted. If the top
                // group is still not the target, the code jumps again; otherwise the pending jump
                // is cleared.
                if (targetIndex != -1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    followScroll = false;
                    brandListView.setChoose(targetIndex);//设置高亮
                    if (targetIndex != currentIndex) {
                        scrollToLetter(targetIndex);
                    } else {
                        targetIndex = -1;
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

    /**
     * Sends a made-up ACTION_CANCEL stamped with the current uptime, so the RecyclerView ends any
     * touch or drag it is handling before the list jumps.
     */
    public static void cancelRecyclerTouch(RecyclerView recyclerView) {
        MotionEvent ev;
        long now = SystemClock.uptimeMillis(); //事件执行的时间
        ev = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        recyclerView.dispatchTouchEvent(ev);
    }

    private void scrollToLetter(int position) {
        targetIndex = position;

        layoutManager.scrollToPositionWithOffset(position, 0);//立即将item显示在顶部
    }

    /**
     * Returns false when there is no host activity. Otherwise the activity's answer decides
     * whether the caller flips the row.
     */
    private boolean toggleCountry(String name) {
        SelectCountryActivity activity = (SelectCountryActivity) getActivity();
        if (activity == null) return false;

        return activity.toggleCountry(name);
    }

    /**
     * First clears every flag, then sets the flag on each model whose name equals a selected name.
     * If there is no activity, every flag stays cleared.
     */
    private void syncSelectedCountries() {
        for (CountryLetterModel letterModel : letterList) {
            for (CountryModel model : letterModel.getList()) {
                model.setSelect(false);
            }
        }

        SelectCountryActivity activity = (SelectCountryActivity) getActivity();
        if (activity == null) return;
        List<String> select = activity.getSelectedCountries();

        for (String name : select) {
            for (CountryLetterModel letterModel : letterList) {
                for (CountryModel model : letterModel.getList()) {
                    if (model.getName().equals(name)) {
                        model.setSelect(true);
                    }
                }
            }
        }
    }

    private void updateCurrentLetter() {
        int currentLetterIndex = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION is skipped so it is never used as an index into letterList.
        if (currentLetterIndex == RecyclerView.NO_POSITION) return;

        // The header and highlight only change when the first visible group changes, and only
        // while followScroll is on.
        if (currentIndex != currentLetterIndex) {
            currentIndex = currentLetterIndex;
            if (followScroll) {//实时刷新
                tvName.setText(letterList.get(currentLetterIndex).getLetter());
                brandListView.setChoose(currentLetterIndex);//设置高亮
            }
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            continent = (ContinentModel) bundle.getSerializable("continent");
        }
    }

    /**
     * Keeps only the continent's non-empty groups, in their original order, and gives their
     * letters to the index. For example, groups A(2), B(0), C(1) give letterList [A, C] and
     * letters ["A","C"], so index position 1 maps to group C.
     */
    private void populateLetters() {
        if (continent == null) {
            return;
        }
        letterList.clear();
        letterList.addAll(continent.getList());
        //需要把没有国家的字母排除掉:
        List<Integer> indexList = new ArrayList<>();
        List<CountryLetterModel> backupLetters = new ArrayList<>();
        backupLetters.addAll(letterList);

        for (int i = 0; i < letterList.size(); i++) {
            if (letterList.get(i).getList().size() != 0)
                indexList.add(i);
        }

        letterList.clear();
        String[] letters = new String[indexList.size()];
        for (int i = 0; i < indexList.size(); i++) {
            letterList.add(backupLetters.get(indexList.get(i)));
            letters[i] = backupLetters.get(indexList.get(i)).getLetter();
        }

        brandListView.setLetter(letters);

        // Runs after the filtering, so the flags are set on the models the adapter will actually
        // show.
        syncSelectedCountries();

        adapter.notifyDataSetChanged();
    }

    public static SelectCountryFragment newInstance(ContinentModel continent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("continent", continent);

        SelectCountryFragment fragment = new SelectCountryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_country, container, false);
        unbinder = ButterKnife.bind(this, view);

        readArguments();
        // initViews creates the adapter and layout manager before populateLetters notifies the
        // adapter.
        initViews();
        populateLetters();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onTouchingLetterChanged(int position, String letter, boolean isTouch) {
        tvName.setText(letter);

        cancelRecyclerTouch(recyclerView);//通知recyclerview中断事件

        // Scroll-driven header updates pause while a finger is on the index and start again when
        // it lifts.
        followScroll = !isTouch;

        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // forLength counts the letters from this position to the end, and actualLength is the span
        // of fully visible rows. For example, with 10 letters and position 8, forLength is 2. With
        // rows 5 to 9 fully visible, actualLength is 4. If the list is also at the bottom, the
        // letter is only highlighted.
        int forLength = Math.abs(brandListView.getLetters().length - position);
        int actualLength = Math.abs(lastPosition - firstPosition);
        if (!recyclerView.canScrollVertically(1) && forLength <= actualLength) {
            //列表已到底且剩余字母都在可见范围内，无需滚动
            brandListView.setChoose(position);
        } else {
            scrollToLetter(position);
        }
    }
}
