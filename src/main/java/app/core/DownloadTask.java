package app.core;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * One download, run off the main thread by VideoDownloadJob: a direct file, or an HLS stream whose
 * segments are fetched (and its separate audio merged) by prepareDownloadJob and MergeSegmentsJob.
 * The arguments are: url, folder, file name in storage, file name (the key of the download),
 * mime type, master url, audio url. Progress and the result go to the callback on the main thread.
 */
public final class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    public final DownloadCallback callback;
    public final Context context;
    /** Set to stop the download; the job drops what it wrote. */
    public volatile boolean cancelled;
    /** Set together with cancelled when the download is paused: it stays listed, to be resumed. */
    public volatile boolean paused;
    public boolean muxerStarted;
    /** The file name that identifies the download in DownloadService.downloadList. */
    public String title;
    public String url;
    /** The text of the video playlist, and of the audio playlist when the stream has one. */
    public String manifest;
    public String audioManifest;
    private int lastProgress = -1;

    public DownloadTask(DownloadCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        title = args[3];
        try {
            return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new VideoDownloadJob(args, this).run(scope, continuation));
        } catch (Exception e) {
            // A stream the device cannot read or a malformed address ends the download as failed.
            e.printStackTrace();
            return false;
        }
    }

    /** Reports the percentage done; repeated and unknown (negative) values are not sent on. */
    public void publishProgress(int progress) {
        if (progress < 0 || progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        super.publishProgress(progress);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (cancelled) {
            return;
        }
        callback.onProgressUpdate(values[0], title);
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (paused) {
            // DownloadService keeps the paused entry and starts the download again on resume.
            return;
        }
        if (Boolean.TRUE.equals(done) && !cancelled) {
            if (lastProgress != 100) {
                lastProgress = 100;
                callback.onProgressUpdate(100, title);
            }
            callback.onDownloadComplete(title, url);
        } else if (cancelled) {
            callback.onResult(title, this);
        } else {
            callback.onError(Math.max(lastProgress, 0), title);
        }
    }

    /**
     * Fetches the HLS segments in order. Without audio segments they are joined into outputPath;
     * otherwise the video segments go to videoPath and the audio ones to audioPath, for
     * MergeSegmentsJob to mux into outputPath. Returns false when cancelled or on a network error,
     * after deleting what was written.
     */
    public boolean prepareSegments(List<String> segments, List<String> audioSegments, String outputPath, String audioPath, String videoPath) {
        boolean withAudio = audioSegments != null && !audioSegments.isEmpty();
        int total = segments.size() + (withAudio ? audioSegments.size() : 0);
        String videoTarget = withAudio ? videoPath : outputPath;
        int done = writeSegments(segments, videoTarget, 0, total);
        if (done < 0) {
            return false;
        }
        if (withAudio && writeSegments(audioSegments, audioPath, done, total) < 0) {
            new File(videoTarget).delete();
            return false;
        }
        return true;
    }

    /** Appends each segment to path; returns the count of segments done so far, or -1. */
    private int writeSegments(List<String> segments, String path, int done, int total) {
        File file = new File(path);
        byte[] buffer = new byte[8192];
        try (OutputStream output = new FileOutputStream(file)) {
            for (String segment : segments) {
                try (InputStream input = new BufferedInputStream(new URL(segment).openStream())) {
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        if (cancelled) {
                            throw new IOException("cancelled");
                        }
                        output.write(buffer, 0, read);
                    }
                }
                done++;
                // 100 is reported only once the whole file is in place.
                publishProgress(Math.min(99, done * 100 / total));
            }
            return done;
        } catch (IOException e) {
            file.delete();
            return -1;
        }
    }

    /** The index of the first track whose mime type starts with prefix ("video/", "audio/"), or -1. */
    public int findTrack(MediaExtractor extractor, String prefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    /** Copies every sample of the extractor's selected track into the muxer's track. */
    public void writeSamples(MediaExtractor extractor, MediaMuxer muxer, ByteBuffer buffer, MediaCodec.BufferInfo info, int track) {
        while (!cancelled) {
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0) {
                return;
            }
            info.offset = 0;
            info.size = size;
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }
}
