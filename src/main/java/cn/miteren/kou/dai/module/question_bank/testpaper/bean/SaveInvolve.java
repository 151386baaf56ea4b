/*
 * Models a two-level list. Each SaveInvolve is a chapter with a total count, a done count and a
 * list of ChapterChildren sections. Both levels implement Comparable on their position field, so
 * sorting a list of either puts it in ascending position order.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SaveInvolve implements Comparable<SaveInvolve> {
    public String chapterName;  //一级
    public int chapterCount;  //全部数量
    public int truechapterCount;  //已做题数量
    /**
     * This starts as an empty ArrayList, so callers can add sections right away without a null
     * check.
     */
    public List<ChapterChildren> child = new ArrayList<>();  //二级列表
    /**
     * This is the sort key used by compareTo below.
     */
    public int position;

    /**
     * A section entry with an id, a name, a total count, a done count and its own position for
     * ordering.
     */
    public static class ChapterChildren implements Comparable<ChapterChildren> {
        private String id;
        private String sectionName;
        private int sectionCount;
        private int trueSectionCount;
        private int position;

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getSectionCount() {
            return sectionCount;
        }

        public void setSectionCount(int sectionCount) {
            this.sectionCount = sectionCount;
        }

        public int getTrueSectionCount() {
            return trueSectionCount;
        }

        public void setTrueSectionCount(int trueSectionCount) {
            this.trueSectionCount = trueSectionCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public int compareTo(@NonNull ChapterChildren another) {
            // Subtracting positions gives the order. For example, position 2 against 5 returns -3,
            // so the entry at 2 sorts first. Equal positions return 0 and keep no defined order
            // relative to each other.
            return this.position - another.position;
        }
    }

    @Override
    public int compareTo(@NonNull SaveInvolve another) {
        // Chapters sort the same way, by position ascending. This compares only the chapters
        // themselves, so their child lists need sorting on their own.
        return this.position - another.position;
    }
}
