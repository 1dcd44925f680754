/*
 * Glide target for one home item. When the bitmap arrives, it stores the bitmap on the model,
 * counts the load in its own IntRef, appends the model to the static AppConfigNew.homeModels and
 * re-sorts that list with HomePriorityComparator. Because the list is sorted after every add, it
 * stays in priority order whatever order the loads finish in. For example, priority 2 arriving
 * before 1 gives [2], then [1, 2].
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;


import kotlin.collections.CollectionsKt;
import video.master.downloader.model.GetHomeModel;
import video.master.downloader.utlis.AppConfigNew;
import kotlin.jvm.internal.Ref;

/** Adds a home item to the shared list once its image has loaded, then re-sorts the list by priority. */
public final class HomeImageTarget extends CustomTarget<Bitmap> {
    public final AppConfigNew config;
    public final Ref.IntRef loaded;
    public final GetHomeModel model;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public HomeImageTarget(GetHomeModel model, Ref.IntRef loaded, AppConfigNew config) {
        this.model = model;
        this.loaded = loaded;
        this.config = config;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.model.setBitmap(bitmap);
        // The counter is per item, so after a successful load it holds 1.
        this.loaded.element++;
        if (AppConfigNew.homeModels != null) {
            AppConfigNew.homeModels.add(this.model);
        }
        if (AppConfigNew.homeModels != null) {
            // sortWith is stable, so items with equal priority keep their arrival order.
            CollectionsKt.sortWith(AppConfigNew.homeModels, new HomePriorityComparator());
        }
    }
}
