/*
 * Adds only a context constructor. All layout behaviour, including the exception handling, comes
 * from ScrollLinearLayoutManager.
 */
package cn.miteren.kou.dai.utils;

import android.content.Context;

import cn.miteren.kou.dai.module.question_bank.testpaper.view.ScrollLinearLayoutManager;

/**
 * LinearLayoutManager for wrap-content lists whose data changes under them: ScrollLinearLayoutManager
 * prints, rather than throws, the IndexOutOfBoundsException RecyclerView can throw during such a layout.
 */
public class WrapContentRcyLinearLayoutManager extends ScrollLinearLayoutManager {

    public WrapContentRcyLinearLayoutManager(Context context) {
        super(context);
    }
}
