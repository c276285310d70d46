/*
 * Upload result that holds only the path string of the stored recording.
 */
package com.calsator.investgo.bean.res;

import androidx.annotation.Keep;

/**
 * 录音上传结果
 */
@Keep
public class AudioRes {
    private String path;

    public String getPath() {
        return path;
    }
}
