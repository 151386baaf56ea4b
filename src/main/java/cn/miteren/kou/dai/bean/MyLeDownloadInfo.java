/*
 * Adds Serializable to the SDK's LeDownloadInfo without adding any members.
 */
package cn.miteren.kou.dai.bean;

import com.lecloud.sdk.download.info.LeDownloadInfo;

import java.io.Serializable;

public class MyLeDownloadInfo extends LeDownloadInfo implements Serializable {
}
