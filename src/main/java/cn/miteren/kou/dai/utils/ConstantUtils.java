package cn.miteren.kou.dai.utils;

/**
 * Shared app-wide values.
 */
public class ConstantUtils {
    /**
     * Ids of the products in the cart, each followed by a comma. Starts empty, never null.
     */
    public static String ShopCarProductsId = "";

    /**
     * RxBus tag prefix for ordinary orders: "2" carries an Integer tab index, "3" a refresh.
     */
    public static final String ORDERPUTONG = "ORDERPUTONG";
}
