/*
 * Plain mutable event carried by RxBus. The sender sets status plus only the fields that status
 * uses; the rest keep their defaults of 0 or null.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

/**
 * RxBus event of the test-paper screens, posted on "NewTestPaPerFragment". status: 1 submit the
 * answer at position, 2 show the image popup for imageUrl, 3 go to the next question after
 * position, 4 mark the chapter of questionID, 5 submit the marked short answer.
 */
public class NewTestRxBusBean {

    /**
     * Compared with the codes 1 to 5; the default 0 matches none of them.
     */
    private int status;
    /**
     * The question index for statuses 1 and 3. For status 3 the next question is position + 1; for
     * example, 4 leads to 5.
     */
    private int position;
    private String questionID;
    private String imageUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
