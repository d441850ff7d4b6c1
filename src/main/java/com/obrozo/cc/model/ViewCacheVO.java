/*
 * Pairs one ImageView with one ProgressBar so both travel together. The constructor takes both,
 * while each setter replaces one reference on its own, leaving the other unchanged.
 */
package com.obrozo.cc.model;

import android.widget.ImageView;
import android.widget.ProgressBar;

/*
* 控件组：一个播放按钮和一个加载圈
* */
public class ViewCacheVO {

    private ImageView ivPlay;
    private ProgressBar pb;


    public ViewCacheVO(ImageView ivPlay, ProgressBar pb) {
        this.ivPlay = ivPlay;
        this.pb = pb;
    }

    public ImageView getIvPlay() {
        return ivPlay;
    }

    public void setIvPlay(ImageView ivPlay) {
        this.ivPlay = ivPlay;
    }

    public ProgressBar getPb() {
        return pb;
    }

    public void setPb(ProgressBar pb) {
        this.pb = pb;
    }
}
