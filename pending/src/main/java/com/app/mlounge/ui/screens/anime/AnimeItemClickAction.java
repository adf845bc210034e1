package com.app.mlounge.ui.screens.anime;

import com.app.mlounge.data.remote.model.HiAnimeItem;

import kotlin.Unit;

/**
 * Forwards the item's id to onClick. A null id skips the call entirely, yet invoke still returns
 * normally.
 */
public final class AnimeItemClickAction implements kotlin.jvm.functions.Function0 {

    public final HiAnimeItem item;

    public final kotlin.jvm.functions.Function1 onClick;

    public final int variant;

    public AnimeItemClickAction(HiAnimeItem item, kotlin.jvm.functions.Function1 onClick, int variant) {
        this.variant = variant;
        this.item = item;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches behave the same. item must be non-null, since getId is called before
        // any check.
        switch (this.variant) {
            case 0:
                String id = this.item.getId();
                if (id != null) {
                    this.onClick.invoke(id);
                    break;
                }
                break;
            case 1:
                String id2 = this.item.getId();
                if (id2 != null) {
                    this.onClick.invoke(id2);
                    break;
                }
                break;
            default:
                String id3 = this.item.getId();
                if (id3 != null) {
                    this.onClick.invoke(id3);
                    break;
                }
                break;
        }
        return p.a;
    }
}
