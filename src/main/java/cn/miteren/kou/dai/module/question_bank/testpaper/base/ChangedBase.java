/*
 * Tracks which properties a subclass has set and reads or writes them by name through reflection.
 * The constructor indexes the runtime class's public methods by name. Subclass setters record the
 * bare property name, and GetProperty or SetProperty prepend "get" or "set" to reach the matching
 * accessor. ToListDictionary walks the recorded names in first-set order, recursing into nested
 * ChangedBase values, and CopyTo replays the same names onto another instance.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.base;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 记录被修改的参数   可用于自动生成json
 */
public abstract class ChangedBase {
    private  ArrayList<String> changedProperties = new ArrayList<>();
    private  HashMap<String, Method> properties = new HashMap<>();

    public ChangedBase() {
        // getMethods covers the public methods of the concrete subclass and its supertypes, so
        // accessors such as getToken are indexed even though this constructor runs before the
        // subclass body; methods sharing one name keep a single map entry.
        Method[] ms = this.getClass().getMethods();
        for (Method m : ms) {
            properties.put(m.getName(), m);
        }
    }

    public HashMap<String, Method> GetProperties() {
        return this.properties;
    }


    protected ArrayList<String> GetChangedProperties() {
        return this.changedProperties;
    }

    /**
     * A name already recorded is not added again and keeps its first position, so setting Token
     * twice still yields one entry, and the call returns false.
     */
    protected boolean SetChangedProperty(String n) {
        if (this.changedProperties.contains(n)) return false;
        this.changedProperties.add(n);
        return true;
    }

    /**
     * Removes only the first match and compares ignoring case, whereas IsChanged compares exactly.
     */
    protected void ClearChangedProperty(String n) {
        Iterator<String> iterator = this.changedProperties.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            if (name.equalsIgnoreCase(n)) {
                iterator.remove();
                break;
            }
        }
    }

    public boolean IsChanged(String n) {
        return this.changedProperties.contains(n);
    }

    public int GetChangedCount() {
        return this.changedProperties.size();
    }


    /**
     * Succeeds only when a setter "set"+n exists, value is non-null and its runtime class equals
     * the setter's first parameter type exactly: "abc" for Token reaches setToken(String), while
     * null or an Integer returns false without invoking anything.
     */
    public boolean SetProperty(String n, Object value) {
        n = "set" + n;
        if (!this.properties.containsKey(n)) return false;
        Method m = this.properties.get(n);
        if (value == null || m.getParameterTypes()[0] != value.getClass()) return false;
        try {
            m.invoke(this, value);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Returns null both when no getter "get"+n exists and when the getter throws, so callers
     * cannot tell those cases from a stored null; the cast to T is unchecked.
     */
    public <T> T GetProperty(String n) {
        n = "get" + n;
        if (!this.properties.containsKey(n)) return null;
        Method m = this.properties.get(n);
        try {
            return (T) m.invoke(this);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Example: after setToken("t") then setSystemCode("s"), the result is {Token=t, SystemCode=s}
     * in that order; properties never set do not appear.
     */
    public LinkedHashMap<String, Object> ToListDictionary() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        for (String name : this.changedProperties) {
            Object value = GetProperty(name);
            if (value == null) {
                param.put(name, null);
                continue;
            }
            if (value instanceof Date) {
                Date d = (Date) value;
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String t = f.format(d);
                param.put(name, t);
                continue;
            }
            if (value instanceof ChangedBase) {
                ChangedBase b = (ChangedBase) value;
                param.put(name, b.ToListDictionary());
                continue;
            }
            if (value instanceof ChangedBase[]) {
                ArrayList<Object> listValue = new ArrayList<>();
                ChangedBase[] arrayValue = (ChangedBase[]) value;
                for (ChangedBase baseValue : arrayValue) {
                    listValue.add(baseValue.ToListDictionary());
                }
                param.put(name, listValue);
                continue;

            }
            // Elements are converted up to the first one that is not a ChangedBase; if none were
            // converted, the original list is stored unchanged.
            if (value instanceof ArrayList) {
                ArrayList<Object> listValue = new ArrayList<>();
                ArrayList<Object> arrayValue = (ArrayList<Object>) value;
                for (Object item : arrayValue) {
                    if (!(item instanceof ChangedBase)) break;
                    ChangedBase baseValue = (ChangedBase) item;
                    listValue.add(baseValue.ToListDictionary());
                }
                if (listValue.size() > 0) param.put(name, listValue);
                else param.put(name, value);
                continue;
            }
            param.put(name, value);
        }
        return param;
    }



    /**
     * Each recorded name goes through target.SetProperty, so a value that fails its checks is
     * skipped silently and the target records only the names it accepted.
     */
    public <T extends ChangedBase> T CopyTo(T target) {
        for (String name : this.changedProperties) {
            target.SetProperty(name, GetProperty(name));
        }
        return target;
    }


    /**
     * Needs an accessible no-argument constructor; any exception while creating the instance
     * yields null.
     */
    public <T extends ChangedBase> T Copy(Class<T> c) {
        try {
            T target = c.newInstance();
            return CopyTo(target);
        } catch (Exception ex) {
            return null;
        }
    }

}
