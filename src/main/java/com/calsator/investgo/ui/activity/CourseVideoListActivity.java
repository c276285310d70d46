/*
 * Lists the videos of one course and opens the chosen one in CourseVideoActivity. The course id
 * comes from the launch extra. initViews attaches an adapter built over the videos list, and
 * loadCourse fills that list from the server response and refreshes the adapter. The click
 * listener reads both the list and the loaded courseModel, which supply the video, the teacher and
 * the intro passed on.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.bean.CourseVideoModel;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.CourseChapterRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoListActivity extends BaseActivity {
    private Unbinder mBinding;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String courseId;
    private List<CourseVideoModel> videos = new ArrayList<>();
    private CourseChapterRecyclerAdapter chapterAdapter;
    /**
     * Null until loadCourse succeeds. It is also set to null when the response carries no data.
     */
    private CourseModel courseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video_list);

        mBinding = ButterKnife.bind(this);
        parseIntent();
        // initViews must run before loadCourse, because the success callback calls
        // notifyDataSetChanged on chapterAdapter.
        initViews();
        loadData();
    }

    private void loadData() {
        loadCourse();
    }

    private void loadCourse() {
        RetrofitClient.getApi().getCourseById(courseId)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<CourseModel>>() {
                    @Override
                    public void onSuccess(BaseModel<CourseModel> courseModelBaseModel) {
                        courseModel = courseModelBaseModel.getData();
                        if (courseModel == null) return;
                        // Appends rather than replaces. The list starts empty and loadCourse runs
                        // once per onCreate, so this adds the course's videos a single time.
                        videos.addAll(courseModel.getVideoList());

                        // videos is the same list object chapterAdapter was constructed with, so
                        // this refresh covers the videos just appended.
                        chapterAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initViews() {
        tvTitle.setText("视频列表");


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 1, R.color.colorDBDBDB, LinearLayoutManager.VERTICAL));
        chapterAdapter = new CourseChapterRecyclerAdapter(this, videos);
        recyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setListener(position -> {
            // Guards against a stale position. With three videos loaded, position 3 returns
            // without launching anything.
            if (position >= videos.size()) return;
            // Teacher and intro default to empty strings while courseModel is null. In
            // CourseVideoActivity they become the name and description shown under the player.
            String teacher = "";
            String intro = "";
            if (courseModel != null) {
                teacher = courseModel.getTeacher();
                intro = courseModel.getIntro();
            }
            CourseVideoActivity.launch(this, videos.get(position), teacher, intro);
        });
    }

    /**
     * parseIntent reads the id extra back. Without it, courseId stays null and is passed to
     * getCourseById unchanged.
     */
    public static void launch(Context context, String courseId) {
        Intent intent = new Intent(context, CourseVideoListActivity.class);
        intent.putExtra("id", courseId);
        context.startActivity(intent);
    }

    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getStringExtra("id");
        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
