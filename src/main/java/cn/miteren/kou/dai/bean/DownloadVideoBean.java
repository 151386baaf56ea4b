/*
 * Holds the identifiers and names of one downloadable video lesson, from product to course to
 * class hour, plus a save path. The public string constants give each field a matching key name,
 * such as VU for vu and ClassHourId for classHoursId. The constructor fixes every value except
 * saveFilePath, and only the path has a setter.
 */
package cn.miteren.kou.dai.bean;

public class DownloadVideoBean {
    public static final String UU = "uu";
    public static final String VU = "vu";
    public static final String ProductID = "productId";
    public static final String ProductName = "productName";
    public static final String CourseID = "courseId";
    public static final String CourseName = "courseName";
    public static final String ClassHourId = "classHoursId";
    private String classHoursName;
    public static final String ClassHourName = "classHoursName";
    private String uu;
    private String vu;
    private String productId;
    private String productName;
    private String courseId;
    private String courseName;
    private String classHoursId;
    public static final String SaveFilePath = "savePath";
    private String saveFilePath;
    public static final String SaveFileName = "saveName";


    /**
     * classHoursId comes before classHoursName in the argument list, the reverse of the order in
     * which the body assigns them; both are Strings, so swapping them still compiles.
     */
    public DownloadVideoBean(String uu, String vu, String productId, String productName, String courseId, String courseName, String classHoursId, String classHoursName) {
        this.uu = uu;
        this.vu = vu;
        this.productId = productId;
        this.productName = productName;
        this.courseId = courseId;
        this.courseName = courseName;
        this.classHoursName = classHoursName;
        this.classHoursId = classHoursId;
    }

    public String getUu() {
        return uu;
    }

    public String getVu() {
        return vu;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getClassHoursName() {
        return classHoursName;
    }

    public String getClassHoursId() {
        return classHoursId;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }
}
