/*
 * Adds nothing to WrapContentRcyLinearLayoutManager and only passes the context through, so
 * changes in behaviour belong in the superclass.
 */
package cn.miteren.kou.dai.module.myself.myselfUtils;

import android.content.Context;

import cn.miteren.kou.dai.utils.WrapContentRcyLinearLayoutManager;

/**
 * Layout manager for a list shown at its full content height; the same as
 * WrapContentRcyLinearLayoutManager.
 */
public class FullyLinearLayoutManager extends WrapContentRcyLinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
