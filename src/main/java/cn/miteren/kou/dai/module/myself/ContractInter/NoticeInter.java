package cn.miteren.kou.dai.module.myself.ContractInter;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.NoticBean;

/**
 * View of the notice list and the notice details.
 */
public interface NoticeInter extends BaseView {

    /**
     * Receives one page of notices.
     */
    void getNoticeData(NoticBean noticeBean);

    /**
     * Receives one notice.
     */
    void getNoticeDetailsData(NoticBean.AppMessageList appMessageList);

    /**
     * Called after the notices were deleted.
     */
    void getDelData();
}
