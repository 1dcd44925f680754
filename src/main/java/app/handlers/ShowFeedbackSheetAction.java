/*
 * Runs the showing of FeedbackSheet as a Kotlin coroutine body for SettingActivity. create builds
 * a fresh instance bound to the same activity and the given continuation, and invoke builds one
 * and runs its invokeSuspend at once with Unit. invokeSuspend rethrows a failed result before
 * showing the sheet with the tag fragment1. The body has no suspension point, so it finishes in
 * one step and returns Unit.
 */
package app.handlers;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import sheets.FeedbackSheet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import video.master.downloader.activity.SettingActivity;
import kotlin.jvm.functions.Function2;

/**
 * Shows the feedback bottom sheet.
 */
@DebugMetadata(
        c = "video.master.downloader.activity.SettingActivity$showFeedbackBottomSheet$1",
        f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowFeedbackSheetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingActivity activity;

    public ShowFeedbackSheetAction(SettingActivity settingActivity, Continuation<? super ShowFeedbackSheetAction> continuation) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowFeedbackSheetAction(this.activity, (Continuation<? super ShowFeedbackSheetAction>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance for each call keeps each launch's continuation apart from this one.
        ShowFeedbackSheetAction action = (ShowFeedbackSheetAction) (Object) create((CoroutineScope) scope, (Continuation<?>) (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        new FeedbackSheet().show(this.activity.getSupportFragmentManager(), "fragment1");
        return Unit.INSTANCE;
    }
}
