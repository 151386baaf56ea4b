/*
 * Generic request envelope whose setters record each property name with ChangedBase before storing
 * the value, so ToListDictionary emits only whichever of Token, SystemCode and Data were actually
 * set.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.base;

public class BaseMyRequest<T> extends ChangedBase{
    private String Token ;
    private String SystemCode ;
    private T Data ;

    public BaseMyRequest(){

    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        // The recorded name must match the getter suffix exactly, since GetProperty rebuilds
        // "getToken" from it.
        SetChangedProperty("Token");
        Token = token;
    }

    public String getSystemCode() {
        return SystemCode;
    }

    public void setSystemCode(String systemCode) {
        SetChangedProperty("SystemCode");
        SystemCode = systemCode;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        SetChangedProperty("Data");
        Data = data;
    }

}
