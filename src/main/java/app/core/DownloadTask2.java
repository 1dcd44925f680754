package app.core;

import android.support.v4.media.b_2;

import k2.d_2;
import l3.s_2;
import xa.l_2;

public final class DownloadTask2 {
    public final String audioUrl;

    public final String fileName;

    public final String fileNameInStorage;

    public final String masterUrl;

    public final String url;

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, so equal tasks hash alike. A field
        // added to one method must go in the other.
        return this.audioUrl.hashCode() + d_2.a(this.masterUrl, d_2.a(this.fileNameInStorage, d_2.a(this.fileName, this.url.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text reads DownloadTask rather than DownloadTask2, and labels masterUrl as
        // MasterUrl.
        StringBuilder sb = b_2.a("DownloadTask(url=");
        sb.append(this.url);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", fileNameInStorage=");
        sb.append(this.fileNameInStorage);
        sb.append(", MasterUrl=");
        sb.append(this.masterUrl);
        sb.append(", audioUrl=");
        return s_2.c(sb, this.audioUrl, ')');
    }

    public DownloadTask2(String str, String str2, String str3, String str4, String str5) {
        // No field is null-checked. hashCode calls hashCode directly on url and audioUrl.
        this.url = str;
        this.fileName = str2;
        this.fileNameInStorage = str3;
        this.masterUrl = str4;
        this.audioUrl = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadTask2)) {
            return false;
        }
        DownloadTask2 downloadTask = (DownloadTask2) obj;
        // Fields are compared in constructor order, and the first mismatch ends the check.
        if (!l_2.a(this.url, downloadTask.url)) {
            return false;
        }
        if (!l_2.a(this.fileName, downloadTask.fileName)) {
            return false;
        }
        if (!l_2.a(this.fileNameInStorage, downloadTask.fileNameInStorage)) {
            return false;
        }
        if (!l_2.a(this.masterUrl, downloadTask.masterUrl)) {
            return false;
        }
        if (!l_2.a(this.audioUrl, downloadTask.audioUrl)) {
            return false;
        }
        return true;
    }
}
