/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package cn.miteren.kou.dai;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.koudai.app.permission.JPUSH_MESSAGE";
    }
}
