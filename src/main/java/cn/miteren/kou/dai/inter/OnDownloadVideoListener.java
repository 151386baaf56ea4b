/*
 * Callback passing a video id along with a list of LiveCatalogThreeBean entries.
 */
package cn.miteren.kou.dai.inter;

import cn.miteren.kou.dai.bean.LiveCatalogThreeBean;

import java.util.List;

public interface OnDownloadVideoListener {
    public void downloadVideo(String videoId, List<LiveCatalogThreeBean> dataList);
}
