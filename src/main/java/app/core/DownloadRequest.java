/*
 * Immutable value for one download: the source url, a display fileName, the fileNameInStorage on
 * disk, a masterUrl and an audioUrl. equals and hashCode both use all five strings, so two
 * requests match only when every field matches.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequest {
    public final String audioUrl;

    public final String fileName;

    public final String fileNameInStorage;

    public final String masterUrl;

    public final String url;

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so all five must be non-null. The url,
        // fileName, fileNameInStorage and masterUrl hashes are folded with factor 31, then the sum
        // is multiplied by 31 and the audioUrl hash is added.
        return this.audioUrl.hashCode() + ((((this.url.hashCode() * 31) + this.fileName.hashCode()) * 31 + this.fileNameInStorage.hashCode()) * 31 + this.masterUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The text reads DownloadTask rather than DownloadRequest, and labels masterUrl as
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

    public DownloadRequest(String url, String fileName, String fileNameInStorage, String masterUrl, String audioUrl) {
        this.url = url;
        this.fileName = fileName;
        this.fileNameInStorage = fileNameInStorage;
        this.masterUrl = masterUrl;
        this.audioUrl = audioUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadRequest)) {
            return false;
        }
        DownloadRequest request = (DownloadRequest) obj;
        // Intrinsics.areEqual is null-tolerant, so two null fields count as equal. Fields are
        // compared in declaration order and the first difference returns false.
        if (!Intrinsics.areEqual(this.url, request.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, request.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileNameInStorage, request.fileNameInStorage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.masterUrl, request.masterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioUrl, request.audioUrl)) {
            return false;
        }
        return true;
    }
}
