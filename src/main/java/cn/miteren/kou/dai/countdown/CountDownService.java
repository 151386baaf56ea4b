/*
 * Runs countdowns kept in static maps keyed by an int, all ticked by one shared one-second RxJava
 * interval observed on the main thread. A caller sets the key and listener with
 * setOnCountDownListener, then calls startCountTime, which resumes that key if it still has time
 * left. Each tick decrements every entry, reports only the current key's value, drops finished
 * entries and disposes the interval once none remain.
 */
package cn.miteren.kou.dai.countdown;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.miteren.kou.dai.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CountDownService extends Service {
    public static CountDownService countDownService;
    /**
     * Remaining time per key, shared by every instance and tick; an entry is removed once it
     * reaches zero or below.
     */
    private static Map<Integer, Integer> countDownMap = new HashMap<>();
    private static Set<Integer> countDownKetSet = new HashSet<>();
    private Disposable disposable;
    private OnCountDownListener listener;
    private static int countDownKey = 0;

    public static CountDownService getInstance() {
        if (countDownService == null) {
            countDownService = new CountDownService();
        }
        return countDownService;
    }

    public void startCountTime() {
        //从60开始
        startCountTime(60);
    }

    /**
     * @param time 开始的时间 比如60s 或者60分钟
     */
    public void startCountTime(int time) {
        // Only one interval exists, so restarting also resets the tick phase for every key.
        stopDisposable();
        if (countDownMap.containsKey(countDownKey)) {
            int remaining = countDownMap.get(countDownKey);//上一次停止的时候剩余的时间
            // Example: key 3 still has 25 when startCountTime(60) is called again, so it resumes
            // at 25 instead of 60.
            if (remaining > 0) {//如果时间大于0证明需要从上一次停止的地方开始倒计时
                time = remaining;
            }
        }
        countDownKetSet.add(countDownKey);
        //放到map中去计时，有key值区分是哪一个计时
        countDownMap.put(countDownKey, time);

        if (listener != null) {
            listener.counting(time);
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())//执行的线程
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新UI
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.i("倒计时啦！！" + aLong);
                        Iterator iterator = countDownMap.entrySet().iterator();
                        if (iterator.hasNext()) {
                            subtractionMapKeyValue(iterator);
                        } else {
                            //所有的倒计时都结束了
                            stopDisposable();
                        }
                    }
                });

    }

    /**
     * Example: {5: 2} reports 1 on the first tick, then 0 on the second tick, when the entry is
     * removed, and the third tick finds the map empty. After a removal, entries later in iteration
     * order keep their value until the next tick.
     */
    private void subtractionMapKeyValue(Iterator iterator) {
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int key = (int) entry.getKey();
            int value = (int) entry.getValue();
            int remaining = value - 1;
            if (listener != null) {
                if(key == countDownKey) {
                    listener.counting(remaining);
                    countDownKetSet.add(countDownKey);
                }
            }
            if (remaining <= 0) {
                // removing from the map invalidates the iterator, so stop for this tick
                countDownMap.remove(key);
                return;
            }
            countDownMap.put(key, remaining);
        }
    }

    /**
     * If the key was started but has no map entry, its countdown has ended, so the new listener is
     * told 0 at once.
     */
    public void setOnCountDownListener(int key, OnCountDownListener listener) {
        countDownKey = key;
        this.listener = listener;
        if(countDownKetSet.contains(countDownKey)){
            if(!countDownMap.containsKey(countDownKey)){
                listener.counting(0);
            }
        }
    }

    public void removeOnCountDownListener() {
        this.listener = null;
    }

    private void stopDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Clears only the started mark, so a later setOnCountDownListener on this key no longer
     * reports 0.
     */
    public void removeKey(int key){
        countDownKetSet.remove(key);
    }
}
