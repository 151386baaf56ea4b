// Stand-in for the LeCloud SDK class LeDownloadInfo, written from the app's callers
// (DownloadPlayActivity, DownloadingFragment, MyDLoadingAdapter, DBTool, bean/MyLeDownloadInfo).
package com.lecloud.sdk.download.info;

/**
 * One video download, filled in by DownloadCenter. Download state: 0 waiting, 1 downloading,
 * 2 stopped, 3 finished, 4 failed. Progress and file length are in bytes.
 */
public class LeDownloadInfo {
    private String uu;
    private String vu;
    private String fileName;
    private String fileSavePath;
    private int downloadState;
    private long progress;
    private long fileLength;

    public LeDownloadInfo() {
    }

    public String getUu() {
        return uu;
    }

    public void setUu(String uu) {
        this.uu = uu;
    }

    public String getVu() {
        return vu;
    }

    public void setVu(String vu) {
        this.vu = vu;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
