/*
 * Callback contracts for three protocol screens: one receives a list of protocols, one receives a
 * single protocol's details, and one receives the user's signing data plus a signal when signing
 * succeeds.
 */
package cn.miteren.kou.dai.module.myself.inter;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.ProtocolBean;
import cn.miteren.kou.dai.bean.ProtocolDetailBean;
import cn.miteren.kou.dai.bean.UserSignBean;

import java.util.List;

public interface IProtocol {
    interface mView extends BaseView{
        void getProtocolList(List<ProtocolBean> dataBean);
    }
    interface mDetailView extends BaseView{
        void getProtocolDetail(ProtocolDetailBean protocolDetailBean);
    }
    interface mSignView extends BaseView{
        void getProtocolSign(UserSignBean userSignBean);
        void signSuccess();
    }
}
