/*
 * Plays one course video and shows its title, the teacher name and the description the caller
 * passed in. onCreate binds the layout views, configures the shared VideoPlayerManager, reads the
 * three extras written by launch, fills the views and starts the recommendation request.
 * populateViews depends on parseIntent having run first, because it reads the fields parseIntent
 * sets. onDestroy tears down the player view, the player manager and the window manager, and
 * onBackPressed offers back presses to the player before the activity may close.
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
import com.calsator.investgo.util.DisplayUtils;
import com.calsator.investgo.util.MediaUtils;
import com.calsator.investgo.util.image.ImageLoader;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.CoursePdfRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.video.player.lib.controller.DefaultCoverController;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.manager.VideoWindowManager;
import com.video.player.lib.view.VideoPlayerTrackView;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoActivity extends BaseActivity {

    private Unbinder mBinding;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.video_track)
    VideoPlayerTrackView videoTrack;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;

    private CoursePdfRecyclerAdapter recommendAdapter;//推荐
    private List<CourseModel> courses = new ArrayList<>();

    private CourseVideoModel courseVideo;
    private String courseName;
    private String courseContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // From here until unbind, every @BindView field is non-null.
        mBinding = ButterKnife.bind(this);
        setupPlayer();
        parseIntent();
        populateViews();
        loadData();
    }

    private void loadData() {
        loadRecommendList();
    }

    private void setupPlayer() {
        // Sets this activity's canonical class name on the singleton manager, so the player is
        // configured before populateViews gives it a data source.
        VideoPlayerManager.getInstance()
                .setLoop(false)
                .setPlayerActivityClassName(CourseVideoActivity.class.getCanonicalName());
    }

    private void populateViews() {
        // Without the course_video extra nothing below runs. The player then gets no source, and
        // the recycler view never gets an adapter, which leaves recommendAdapter null.
        if (courseVideo == null) return;
        tvTitle.setText(courseVideo.getName());
        tvName.setText(courseName);
        tvDesc.setText(courseContent);


        videoTrack.setPlayerWorking(false);
        videoTrack.setScrrenOrientation(0);
        //设置播放器默认宽高
        double contentRate = MediaUtils.getVideoAspectRatio(this, courseVideo.getUrl());
        // The ratio acts as height over width, applied to the screen width minus 28dp. For
        // example, with a 1080 px screen, dp2px(28.0F) giving 84 and a ratio of 0.5625, the height
        // is (1080 - 84) * 0.5625 = 560.25, truncated to 560 px.
        int playerHeight = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(28.0F)) * contentRate);
        // Changes the existing layout params in place. The new height is used because this runs in
        // onCreate, before the first layout pass.
        videoTrack.getLayoutParams().height = playerHeight;

        /**
         * 悬浮窗播放控胏
         * */
        videoTrack.setGlobaEnable(false);
        /**
         * 全屏播放设置:
         * true,点击全屏，播放器会旋转，全屏播放
         * false,点击全屏，播放器会全屏幕播放
         * */
        videoTrack.setFullScreen(true);
        videoTrack.setDataSource(courseVideo.getUrl(), courseVideo.getName());
        // The cast requires the track view's cover controller to be a DefaultCoverController. Its
        // mVideoCover image gets a thumbnail taken from the same video URL as the data source.
        ImageLoader.loadThumbnail(((DefaultCoverController) videoTrack.getCoverController()).mVideoCover, courseVideo.getUrl());

        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(FlowManager.getContext()));
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(FlowManager.getContext(), 1, R.color.colorDBDBDB, LinearLayoutManager.VERTICAL));
        recommendAdapter = new CoursePdfRecyclerAdapter(FlowManager.getContext(), courses);
        recommendRecyclerView.setAdapter(recommendAdapter);

        // item clicks are not handled
        recommendAdapter.setListener(position -> {
        });
    }

    private void loadRecommendList() {
        // IoMainTransformer is composed first and the lifecycle binding second.
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so a late
        // response never reaches a finished screen.
        RetrofitClient.getApi().playStudyVideo()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                    }
                });
    }

    /**
     * The extra keys here must match the ones read in parseIntent. The model is read back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void launch(Context context, CourseVideoModel courseVideo, String courseName, String courseContent) {
        Intent intent = new Intent(context, CourseVideoActivity.class);
        intent.putExtra("course_video", courseVideo);
        intent.putExtra("name", courseName);
        intent.putExtra("content", courseContent);
        context.startActivity(intent);
    }

    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            courseVideo = (CourseVideoModel) intent.getSerializableExtra("course_video");
            courseName = intent.getStringExtra("name");
            courseContent = intent.getStringExtra("content");
        }
    }

    @Override
    public void onBackPressed() {
        // the player handles the back press first (orientation, then tiny window)
        if (VideoPlayerManager.getInstance().isBackPressed(false)
                && VideoPlayerManager.getInstance().isBackPressed(true)) {
            // Reached only when both checks return true. Because && short-circuits,
            // isBackPressed(true) is never called when isBackPressed(false) returns false, and in
            // that case the activity stays open.
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_referrer})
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
        if (null != videoTrack) {
            // The player view is destroyed before unbind because unbind sets videoTrack to null.
            // The null check covers a field that was never bound.
            videoTrack.onDestroy();
        }

        if (mBinding != null) {
            mBinding.unbind();
        }
        // Both managers are reached through getInstance(), so this teardown acts on the shared
        // instances, not on a per-activity copy.
        VideoPlayerManager.getInstance().onDestroy();
        VideoWindowManager.getInstance().onDestroy();

    }
}
