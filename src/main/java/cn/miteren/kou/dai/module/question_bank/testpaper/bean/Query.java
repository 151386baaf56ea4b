/*
 * Carries three public strings, PaperID, Username and SubjectID, each null until assigned.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class Query {

    /**
     * PaperID : 17754608-d6dd-4ddd-bafe-6140e8a3c103
     */

    public String PaperID;
    public String Username;
    public String SubjectID;
}
