/*
 * Keeps, for each tag, a list of PublishSubjects, one per register call, in a single process-wide
 * instance. post pushes a value into every Subject under the tag. unregister drops one Subject and
 * removes the tag when its list empties.
 */
package cn.miteren.kou.dai.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus keyed by tag. Each register call gets its own Subject under the tag; post delivers to
 * every Subject registered under that tag.
 */
public class RxBus {
    private static volatile RxBus instance;

    private final Map<Object, List<Subject>> subjectMap = new ConcurrentHashMap<>();

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * The returned Observable must be passed back to unregister with the same tag.
     */
    public synchronized <T> Observable<T> register(Object tag, Class<T> clazz) {
        // register and unregister share the instance lock, so creating and removing a tag's list
        // cannot interleave.
        List<Subject> subjectList = subjectMap.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMap.put(tag, subjectList);
        }
        // toSerialized lets post be called from several threads at once without breaking the
        // Subject's ordering rules. clazz only fixes T; the posted content is not checked against
        // it.
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        subjectList.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjectList = subjectMap.get(tag);
        if (subjectList != null) {
            // Removal matches the Subject object returned by register. An Observable derived from
            // it by operators would not match.
            subjectList.remove(observable);
            if (subjectList.isEmpty()) {
                subjectMap.remove(tag);
            }
        }
    }

    /**
     * Posts with no content: the tag itself is delivered, since a Subject cannot emit null.
     */
    public void post(Object tag) {
        post(tag, tag);
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        // post takes no lock. The CopyOnWriteArrayList is iterated as a snapshot, so an unregister
        // during delivery does not disturb the loop. A tag with no registrations is ignored.
        List<Subject> subjectList = subjectMap.get(tag);
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
