/*
 * Single-method callback that tells a listener which order type to show.
 */
package cn.miteren.kou.dai.module.myself.ContractInter;

/**
 * Receives the order type (1-based tab) that MyDindanRecActivity was started or re-started with.
 */
public interface OrderInterface {

    void orderListTyoe(int type);
}
