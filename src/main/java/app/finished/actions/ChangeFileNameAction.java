package app.finished.actions;

import java.io.File;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.viewmodel.DownloadViewModel;

@qa.e_2(c = "video.master.downloader.dashboardui.finished.FinishedFragment$changeFileName$2$1", f = "FinishedFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangeFileNameAction  extends qa.i_2 implements wa.p_2 {

    public final File newFile;

    public final File file;

    @Override
    public Object invokeSuspend(Object obj) {
        hb.n1_2.g(obj);
        DownloadViewModel viewModel = MainActivity2.Companion.getViewModel();
        String name = this.file.getName();
        xa.l_2.e(name, "file.name");
        String newName = newFile.getName();
        xa.l_2.e(newName, "newFile.name");
        // Only the bare names are passed, so the directories of both files play no part.
        viewModel.rename(name, newName);
        return ka.l_2.a;
    }
    public ChangeFileNameAction(File file, File newFile, oa.d_2<? super ChangeFileNameAction> continuation) {
        super(2, (oa.d_2) continuation);
        this.file = file;
        this.newFile = newFile;
    }

    @Override
    public final oa.d_2<ka.l_2> create(Object obj, oa.d_2<?> continuation) {
        return (oa.d_2<ka.l_2>) (oa.d_2) new ChangeFileNameAction(this.file, this.newFile, (oa.d_2) continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeFileNameAction) (Object) create(obj, (oa.d_2) obj2)).invokeSuspend(ka.l_2.a);
    }
}
