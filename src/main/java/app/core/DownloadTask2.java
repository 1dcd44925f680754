package app.core;


import kotlin.jvm.internal.Intrinsics;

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
        return this.audioUrl.hashCode() + ((((this.url.hashCode() * 31) + this.fileName.hashCode()) * 31 + this.fileNameInStorage.hashCode()) * 31 + this.masterUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The text reads DownloadTask rather than DownloadTask2, and labels masterUrl as
        // MasterUrl.
        StringBuilder sb = new StringBuilder("DownloadTask(url=");
        sb.append(this.url);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", fileNameInStorage=");
        sb.append(this.fileNameInStorage);
        sb.append(", MasterUrl=");
        sb.append(this.masterUrl);
        sb.append(", audioUrl=");
        return sb.append(this.audioUrl).append(')').toString();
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
        if (!Intrinsics.areEqual(this.url, downloadTask.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, downloadTask.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileNameInStorage, downloadTask.fileNameInStorage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.masterUrl, downloadTask.masterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioUrl, downloadTask.audioUrl)) {
            return false;
        }
        return true;
    }
}
