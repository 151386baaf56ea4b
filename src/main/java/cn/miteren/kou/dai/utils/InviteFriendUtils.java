/*
 * Builds a Umeng web card from a ThreeShareVersionBean, picks the WeChat target from shareType and
 * starts the share. The result is reported through a toast and the bean's optional listener.
 */
package cn.miteren.kou.dai.utils;

import cn.miteren.kou.dai.bean.ThreeShareVersionBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Third-party share: shares the bean's target url as a web card through Umeng.
 */
public class InviteFriendUtils {

    /**
     * shareType 0 shares to a WeChat friend, any other value to WeChat moments. The card shows the
     * title, and the bean's image url as its thumb.
     */
    public static void threeShareVersion(final ThreeShareVersionBean bean) {
        UMWeb web = new UMWeb(bean.getTargetUrl());
        web.setTitle(bean.getTitle());
        // The title doubles as the description, so the card shows the same text twice.
        web.setDescription(bean.getTitle());
        web.setThumb(new UMImage(bean.getActivity(), bean.getImageUrl()));

        // The bean's activity hosts the share UI and also loads the thumbnail image.
        new ShareAction(bean.getActivity())
                .setPlatform(bean.getShareType() == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The listener is optional and is told only about success. On error it is
                        // not called.
                        if (bean.getListener() != null)
                            bean.getListener().success();
                        // The toast shows even when there is no listener.
                        UIUtils.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        UIUtils.showToast("分享失败");
                    }
                })
                .share();
    }
}
