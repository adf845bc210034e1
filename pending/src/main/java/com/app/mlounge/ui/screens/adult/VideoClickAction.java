package com.app.mlounge.ui.screens.adult;

import com.app.mlounge.data.remote.model.EpornerVideo;

import kotlin.Unit;

public final class VideoClickAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 onClick;

    public final EpornerVideo video;

    public final int variant;

    public VideoClickAction(kotlin.jvm.functions.Function1 onClick, EpornerVideo video, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.video = video;
    }

    /**
     * Both variants pass the video id to onClick. video must be non-null, or getId throws
     * NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.video.getId());
                return p.a;
            default:
                this.onClick.invoke(this.video.getId());
                return p.a;
        }
    }
}
