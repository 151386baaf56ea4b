/*
 * App update record: version, description, file address and device type, plus is_force and
 * isNeedUpdate flags held as ints.
 */
package cn.miteren.kou.dai.bean;

/**
 * 更新软件的数据
 */
public class UpdateAppData {

    public String id;
    public String description;
    public String version;
    public int is_force;
    public String device_type;
    public String file_url;
    public int isNeedUpdate;
}
