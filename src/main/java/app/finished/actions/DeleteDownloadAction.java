package app.finished.actions;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.room.downloads.DownloadDB;

@qa.e_2(c = "video.master.downloader.dashboardui.finished.FinishedFragment$deleteDialog$2$1", f = "FinishedFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadAction  extends qa.i_2 implements wa.p_2 {

    public final DownloadDB item;

    @Override
    public Object invokeSuspend(Object obj) {
        hb.n1_2.g(obj);
        MainActivity2.Companion.getViewModel().delete(this.item);
        return ka.l_2.a;
    }
    public DeleteDownloadAction(DownloadDB data, oa.d_2<? super DeleteDownloadAction> continuation) {
        super(2, (oa.d_2) continuation);
        this.item = data;
    }

    @Override
    public final oa.d_2<ka.l_2> create(Object obj, oa.d_2<?> continuation) {
        // Each continuation gets a fresh instance carrying the same record. invoke builds one and
        // runs it straight away.
        return (oa.d_2<ka.l_2>) (oa.d_2) new DeleteDownloadAction(this.item, (oa.d_2) continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((DeleteDownloadAction) (Object) create(obj, (oa.d_2) obj2)).invokeSuspend(ka.l_2.a);
    }
}
