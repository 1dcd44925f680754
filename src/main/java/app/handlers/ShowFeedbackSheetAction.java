package app.handlers;

import hb.CoroutineScope;
import hb.ResultKt;
import sheets.FeedbackSheet;
import ka.Unit;
import oa.Continuation;
import qa.DebugMetadata;
import qa.SuspendLambda;
import video.master.downloader.activity.SettingActivity;
import wa.SuspendFunction2;

/**
 * Shows the feedback bottom sheet.
 */
@DebugMetadata(
        c = "video.master.downloader.activity.SettingActivity$showFeedbackBottomSheet$1",
        f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowFeedbackSheetAction extends SuspendLambda implements SuspendFunction2 {
    public final SettingActivity activity;

    public ShowFeedbackSheetAction(SettingActivity settingActivity, Continuation<? super ShowFeedbackSheetAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowFeedbackSheetAction(this.activity, (Continuation<? super ShowFeedbackSheetAction>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowFeedbackSheetAction action = (ShowFeedbackSheetAction) (Object) create((CoroutineScope) obj, (Continuation<?>) (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FeedbackSheet.Companion companion = FeedbackSheet.companion;
        new FeedbackSheet().show(this.activity.o(), "fragment1");
        return Unit.INSTANCE;
    }
}
