package video.master.downloader.utlis;

import hb.g0_2;
import hb.n1_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import qa.i_2;

import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.viewmodel.HistoryViewModel;

import wa.p_2;

import xa.l_2;

@qa.e_2(c = "video.master.downloader.utlis.UtilFunction$Companion$addHistory$1", f = "UtilFunction.kt", l = {}, m = "invokeSuspend")
public final class AddHistoryCoroutine extends i_2 implements p_2 {
    public final byte[] $fileBytes;
    public final String $fileName;
    public final String $fileUrl;
    public final HistoryViewModel $viewModel;

    // Captures the view model, file name, URL and bytes for one history insert.
    public AddHistoryCoroutine(HistoryViewModel historyViewModel, String str, String str2, byte[] bArr, oa.d_2<? super AddHistoryCoroutine> continuation) {
        super(2, (oa.d_2) continuation);
        this.$viewModel = historyViewModel;
        this.$fileName = str;
        this.$fileUrl = str2;
        this.$fileBytes = bArr;
    }

    @Override
    public final oa.d_2<ka.l_2> create(Object obj, oa.d_2<?> continuation) {
        // Each start gets a fresh instance carrying the same captured arguments.
        return (oa.d_2<ka.l_2>) (oa.d_2) new AddHistoryCoroutine(this.$viewModel, this.$fileName, this.$fileUrl, this.$fileBytes, (oa.d_2) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AddHistoryCoroutine) (Object) create((g0_2) obj, (oa.d_2) obj2)).invokeSuspend(ka.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n1_2.g(obj);
        HistoryViewModel historyViewModel = this.$viewModel;
        String str = this.$fileName;
        String str2 = this.$fileUrl;
        // Locale.US keeps the digits ASCII whatever the device language; HH gives 24-hour time,
        // and the format has one-second resolution.
        String format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
        l_2.e(format, "formatter.format(now)");
        byte[] bArr = this.$fileBytes;
        // The timestamp comes from when the block runs, not from when it was created.
        historyViewModel.repository.insert(new HistoryDB(str, str2, format, bArr, null, 16, null));
        return ka.l_2.a;
    }
}
