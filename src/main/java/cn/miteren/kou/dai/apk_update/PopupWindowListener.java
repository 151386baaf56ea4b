/*
 * Callbacks fired by the update prompt's confirm and cancel buttons.
 */
package cn.miteren.kou.dai.apk_update;

public interface PopupWindowListener {
     void onSure();
     void onCancel();
}
