/*
 * Walks from the first course on tab index 2 of the course home to its video list, then to the
 * second video. Checks the list's three rows and a duration, then the player screen's title,
 * teacher and intro. Finally checks that the player's source, title and cover image all refer to
 * the same video file.
 */
package com.calsator.investgo.ui.activity;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.video.player.lib.controller.DefaultCoverController;
import com.video.player.lib.view.VideoPlayerTrackView;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A course's videos, from a course of the online course home, and one of them played. */
public class CourseVideoActivityTest extends TestSupport {

    @Test
    public void aCourseListsItsVideosAndPlaysOneWithItsTeacherIntroAndCover() throws Exception {
        openMain();
        newUser();
        OnlineCourseActivity home = courseHome();
        clickRow(courses(home, 2), 0, R.id.item_parent);

        CourseVideoListActivity videos = launchNext(home, CourseVideoListActivity.class);
        assertEquals("视频列表", text(videos, R.id.tv_title));
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the row count is awaited before any row is read.
        waitUntil("the videos", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(asList("第1讲", "第2讲", "第3讲"), texts(list, R.id.item_tv_title));
        assertEquals("时长：25分钟", texts(list, R.id.item_tv_time).get(1));
        clickRow(list, 1, R.id.item_parent);

        CourseVideoActivity video = launchNext(videos, CourseVideoActivity.class);
        assertEquals("第2讲", text(video, R.id.tv_title));
        assertEquals("李老师", text(video, R.id.tv_name));
        assertEquals("境外投资备案流程：课程介绍与学习目标。", text(video, R.id.tv_desc));
        VideoPlayerTrackView player = video.findViewById(R.id.video_track);
        String source = videoSource(player);
        // Row 1 is the second lecture, so the source ends in 601-2: course id 601, which the
        // course home test also asserts, followed by lecture 2.
        assertTrue(source, source.endsWith("/files/video/601-2.mp4"));
        assertEquals("第2讲", videoTitle(player));
        // mVideoCover is read straight from the DefaultCoverController, and glideModel returns
        // what Glide was asked to load into it. That model must equal the video source.
        ImageView cover = ((DefaultCoverController) player.getCoverController()).mVideoCover;
        assertEquals(source, glideModel(cover));
    }
}
