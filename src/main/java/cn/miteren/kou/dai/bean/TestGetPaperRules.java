/*
 * Paper-rules response: Data holds the list of rules and the paper itself.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class TestGetPaperRules {

    public TestGetPaperRulesData Data;


    /**
     * The inner classes here are non-static, so a PaperRules needs a TestGetPaperRulesData
     * instance, which in turn needs a TestGetPaperRules instance.
     */
    public class TestGetPaperRulesData {
        public List<PaperRules> PaperRules;
        /**
         * The type here resolves to the top-level TestPaper class; the field only shares its name.
         */
        public TestPaper TestPaper;

        public class PaperRules {

            public String Content;
            public String ExamID;
            public String ID;
            public String PaperID;
            public String ParentRuleID;
            public String QuestionsScore;
            public int Sort;
            public String Title;
            public int TotalScore;
        }
    }
}
