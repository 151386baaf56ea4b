/*
 * Single callback shared by chapter and section rows, which are told apart by isChapter rather
 * than by separate methods.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.inter;

/**
 * Click on a chapter (isChapter true, sectionID null) or a section of the collection tree.
 */
public interface OnCollectClassfiClick {
    void collectClassfiClick(boolean isChapter, String chapterID, String sectionID);
}
