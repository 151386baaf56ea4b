// Stand-in for the LeCloud SDK class DownloadCenter, written from the app's callers (UIUtils,
// RecordPlayDetailsActivity, DownloadPlayActivity, DownloadingFragment). There is no video cloud
// to download from: a download writes a small placeholder file, in steps, at the info's save path.
// The list of downloads is kept in memory only.
package com.lecloud.sdk.download.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.lecloud.sdk.download.observer.LeDownloadObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Download states set on LeDownloadInfo: 0 waiting, 1 downloading, 2 stopped, 3 finished,
 * 4 failed. Downloads run and observers are told on the main thread, one step per message.
 */
public class DownloadCenter {
    private static final int STATE_WAIT = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_STOPPED = 2;
    private static final int STATE_FINISHED = 3;
    private static final int STATE_FAILED = 4;

    /** A placeholder file is written in this many parts, each followed by onDownloadProgress. */
    private static final int PARTS = 4;

    private static DownloadCenter instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LeDownloadInfo> downloadInfoList = new ArrayList<>();
    /** The list that getDownloadInfoList hands out. */
    private final List<LeDownloadInfo> fetched = new ArrayList<>();
    private final List<LeDownloadObserver> observers = new ArrayList<>();
    /** The pending step of each download not finished nor cancelled. */
    private final Map<LeDownloadInfo, Runnable> tasks = new IdentityHashMap<>();

    private String downloadSavePath;

    private DownloadCenter() {
    }

    public static synchronized DownloadCenter getInstances(Context context) {
        if (instance == null) {
            instance = new DownloadCenter();
        }
        return instance;
    }

    /**
     * Directory (ending with "/") in which later downloads are saved.
     */
    public void setDownloadSavePath(String path) {
        this.downloadSavePath = path;
    }

    /**
     * Adds a download for the video uu/vu, saved as vu + ".mp4" in the save path, unless that video
     * is already in the list. It starts waiting (onDownloadInit), then runs.
     */
    public void downloadVideo(String url, String uu, String vu) {
        for (LeDownloadInfo listed : downloadInfoList) {
            if (equal(listed.getUu(), uu) && equal(listed.getVu(), vu)) {
                return;
            }
        }
        final LeDownloadInfo info = new LeDownloadInfo();
        info.setUu(uu);
        info.setVu(vu);
        info.setFileName(vu + ".mp4");
        if (downloadSavePath != null) {
            info.setFileSavePath(downloadSavePath + info.getFileName());
        }
        info.setDownloadState(STATE_WAIT);
        downloadInfoList.add(info);
        notifyObservers(new Call() {
            @Override
            public void on(LeDownloadObserver observer) {
                observer.onDownloadInit(info, "download added: " + info.getFileName());
            }
        });
        schedule(info);
    }

    public void registerDownloadObserver(LeDownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterDownloadObserver(LeDownloadObserver observer) {
        observers.remove(observer);
    }

    /**
     * The downloads, in the order they were added, as a copy: a caller's changes leave the center's list as it is.
     * Each fetch refills the same list, so a page that keeps it sees the downloads as of the latest fetch.
     */
    public List<LeDownloadInfo> getDownloadInfoList() {
        fetched.clear();
        fetched.addAll(downloadInfoList);
        return fetched;
    }

    /**
     * A waiting or running download becomes stopped (2).
     */
    public void stopDownload(final LeDownloadInfo info) {
        if (info.getDownloadState() == STATE_WAIT || info.getDownloadState() == STATE_DOWNLOADING) {
            info.setDownloadState(STATE_STOPPED);
            notifyObservers(new Call() {
                @Override
                public void on(LeDownloadObserver observer) {
                    observer.onDownloadStop(info);
                }
            });
        }
    }

    /**
     * A stopped download waits again (0), then goes on from where it stopped.
     */
    public void resumeDownload(LeDownloadInfo info) {
        if (info.getDownloadState() == STATE_STOPPED) {
            waitAndRun(info);
        }
    }

    /**
     * A failed download waits again (0), then starts over.
     */
    public void retryDownload(LeDownloadInfo info) {
        if (info.getDownloadState() == STATE_FAILED) {
            info.setProgress(0);
            waitAndRun(info);
        }
    }

    /**
     * Removes the download from the list, stopping it, and deletes its file if asked.
     */
    public void cancelDownload(final LeDownloadInfo info, boolean deleteFile) {
        Runnable task = tasks.remove(info);
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        downloadInfoList.remove(info);
        if (deleteFile && info.getFileSavePath() != null) {
            new File(info.getFileSavePath()).delete();
        }
        notifyObservers(new Call() {
            @Override
            public void on(LeDownloadObserver observer) {
                observer.onDownloadCancel(info);
            }
        });
    }

    private void waitAndRun(final LeDownloadInfo info) {
        info.setDownloadState(STATE_WAIT);
        notifyObservers(new Call() {
            @Override
            public void on(LeDownloadObserver observer) {
                observer.onDownloadWait(info);
            }
        });
        schedule(info);
    }

    /**
     * Posts the download's next step to the main thread, replacing a step already pending.
     */
    private void schedule(final LeDownloadInfo info) {
        Runnable task = tasks.get(info);
        if (task == null) {
            task = new Runnable() {
                @Override
                public void run() {
                    step(info);
                }
            };
            tasks.put(info, task);
        }
        mainHandler.removeCallbacks(task);
        mainHandler.post(task);
    }

    /**
     * A waiting download starts (1, onDownloadStart). A running one writes its next part
     * (onDownloadProgress) and, after the last part, is finished (3, onDownloadSuccess). A write
     * error makes it failed (4, onDownloadFailed). Stopped downloads do nothing.
     */
    private void step(final LeDownloadInfo info) {
        if (info.getDownloadState() == STATE_WAIT) {
            info.setDownloadState(STATE_DOWNLOADING);
            notifyObservers(new Call() {
                @Override
                public void on(LeDownloadObserver observer) {
                    observer.onDownloadStart(info);
                }
            });
            schedule(info);
            return;
        }
        if (info.getDownloadState() != STATE_DOWNLOADING) {
            return;
        }
        try {
            writeNextPart(info);
        } catch (final IOException e) {
            info.setDownloadState(STATE_FAILED);
            notifyObservers(new Call() {
                @Override
                public void on(LeDownloadObserver observer) {
                    observer.onDownloadFailed(info, e.getMessage());
                }
            });
            return;
        }
        if (info.getProgress() < info.getFileLength()) {
            notifyObservers(new Call() {
                @Override
                public void on(LeDownloadObserver observer) {
                    observer.onDownloadProgress(info);
                }
            });
            schedule(info);
        } else {
            info.setDownloadState(STATE_FINISHED);
            tasks.remove(info);
            notifyObservers(new Call() {
                @Override
                public void on(LeDownloadObserver observer) {
                    observer.onDownloadSuccess(info);
                }
            });
        }
    }

    /**
     * Writes the next part of the placeholder file; the first part creates the file and sets the
     * file length.
     */
    private void writeNextPart(LeDownloadInfo info) throws IOException {
        if (info.getFileSavePath() == null) {
            throw new IOException("download save path not set");
        }
        byte[] content = ("LeCloud stand-in download placeholder\nuu=" + info.getUu() + "\nvu=" + info.getVu() + "\n")
                .getBytes(Charset.forName("UTF-8"));
        File file = new File(info.getFileSavePath());
        int start = (int) info.getProgress();
        if (start == 0) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            info.setFileLength(content.length);
        }
        int end = Math.min(content.length, start + (content.length + PARTS - 1) / PARTS);
        FileOutputStream out = new FileOutputStream(file, start > 0);
        try {
            out.write(content, start, end - start);
        } finally {
            out.close();
        }
        info.setProgress(end);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private interface Call {
        void on(LeDownloadObserver observer);
    }

    /**
     * Tells every registered observer, on the main thread, after what is already queued there.
     */
    private void notifyObservers(final Call call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (LeDownloadObserver observer : new ArrayList<>(observers)) {
                    call.on(observer);
                }
            }
        });
    }
}
