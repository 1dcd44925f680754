package app.finished.actions;

import java.io.File;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DownloadDB;

@qa.e_2(c = "video.master.downloader.dashboardui.finished.FinishedFragment$addMediaToPrivate$2$1", f = "FinishedFragment.kt", l = {}, m = "invokeSuspend")
public final class AddMediaToPrivateAction  extends qa.i_2 implements wa.p_2 {

    public final FinishedFragment fragment;

    public final DownloadDB item;

    @Override
    public Object invokeSuspend(Object obj) {
        hb.n1_2.g(obj);
        File file;
        File tempFile;
        // The private flag is set before the rename and whatever its outcome. A missing file or a
        // failed rename leaves the record private while the file keeps its name.
        MainActivity2.Companion.getViewModel().updatePrivate(this.item.getToken(), true);
        FinishedFragment fragment = this.fragment;
        DownloadDB data = this.item;
        fragment.getClass();
        xa.l_2.f(data, "item");
        if (fb.p_2.x(data.getFileType(), "video", true)) {
            String fileName = data.getTitle();
            // Both paths come from the title, not the file name. Only the suffix passed to
            // fb.l_2.u differs between video and other types.
            file = new File(data.getDownload_directoryPath() + "/" + fileName);
            tempFile = new File(data.getDownload_directoryPath() + "/" + fb.l_2.u(fileName, ".mp4", "") + ".temp");
        } else {
            String fileName = data.getTitle();
            file = new File(data.getDownload_directoryPath() + "/" + fileName);
            tempFile = new File(data.getDownload_directoryPath() + "/" + fb.l_2.u(fileName, ".jpg", "") + ".temp");
        }
        if (file.exists()) {
            // The boolean from renameTo is ignored.
            file.renameTo(tempFile);
        }
        return ka.l_2.a;
    }
    public AddMediaToPrivateAction(DownloadDB data, FinishedFragment fragment, oa.d_2<? super AddMediaToPrivateAction> continuation) {
        super(2, (oa.d_2) continuation);
        this.item = data;
        this.fragment = fragment;
    }

    @Override
    public final oa.d_2<ka.l_2> create(Object obj, oa.d_2<?> continuation) {
        return (oa.d_2<ka.l_2>) (oa.d_2) new AddMediaToPrivateAction(this.item, this.fragment, (oa.d_2) continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddMediaToPrivateAction) (Object) create(obj, (oa.d_2) obj2)).invokeSuspend(ka.l_2.a);
    }
}
