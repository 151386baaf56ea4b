/*
 * Callback with two string handlers: click takes an id, delete a url.
 */
package cn.miteren.kou.dai.inter;

public interface OnClassHoursClickListener {

    public void click(String id);

    public void delete(String url);



}
